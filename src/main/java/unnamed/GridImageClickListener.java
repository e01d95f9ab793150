/*
 * Click handler for an image cell that runs one of the item's actions through ActionLauncher on
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private NewsItem item;

	GridImageClickListener(GridImageAdapter adapter,
			NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty action list makes the click do nothing.
		if ((this.item.actionItems == null)
				|| (this.item.actionItems.size() <= 0))
			return;
		// the action flagged as default wins, otherwise the first one
		ActionInfo action = this.item.actionItems.get(0);
		for (int i = 0; i < this.item.actionItems.size(); i++) {
			if (this.item.actionItems.get(i).defaultAction) {
				action = this.item.actionItems.get(i);
				break;
			}
		}
		if (action != null) {
			ActionLauncher.executeAction(this.adapter.activity,
					action, null);
		}

	}
}
