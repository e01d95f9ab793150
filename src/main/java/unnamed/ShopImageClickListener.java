/*
 * Runs the default action of a text grid cell when its image is tapped.
 */
package unnamed;

import android.view.View;

final class ShopImageClickListener implements View.OnClickListener {
	private GridShopAdapter adapter;
	private NewsItem item;

	ShopImageClickListener(GridShopAdapter grid, NewsItem item) {
		adapter = grid;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actionItems != null && item.actionItems.size() > 0) {
			// The first action flagged defaultAction is used, else the first in the list. An
			// absent or empty list, or a null chosen entry, does nothing.
			ActionInfo action = item.actionItems.get(0);
			for (int i = 0; i < item.actionItems.size(); i++)
				if (item.actionItems.get(i).defaultAction) {
					action = item.actionItems.get(i);
					break;
				}
			if (action != null)
				ActionLauncher.executeAction(adapter.activity, action, null);
		}
	}
}
