/*
 * When its grid item is clicked, launches the bound action through ActionLauncher with the
 * adapter's context, passing null as the third argument.
 */
package unnamed;

import android.view.View;

final class ActionItemClickListener implements View.OnClickListener
{
	private ActionGridAdapter adapter;
	private ActionInfo item;

	ActionItemClickListener(ActionGridAdapter adapter, ActionInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(this.adapter.context, this.item, null);
	}
}
