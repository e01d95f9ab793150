package unnamed;

import android.view.View;

final class ActionItemClickListener implements View.OnClickListener
{
	private ActionGridAdapter adapter;
	private ActionItem item;

	ActionItemClickListener(ActionGridAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.executeAction(this.adapter.context, this.item, null);
	}
}
