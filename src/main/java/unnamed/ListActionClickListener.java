/*
 * Click handler that offers the item's list of actions through ActionLauncher.chooseAction, using
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ListActionClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private CategoryItem item;
	ListActionClickListener(ListItemAdapter adapter, CategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ActionLauncher.chooseAction(this.adapter.activity, this.item.actionItems, null);
	}
}
