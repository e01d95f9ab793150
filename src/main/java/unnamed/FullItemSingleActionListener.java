/*
 * Runs the only action of a category row straight away and, for some actions, removes the row from
 * the list.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListFullView;

final class FullItemSingleActionListener implements View.OnClickListener {
	private FullListAdapter adapter;

	private CategoryItem item;

	FullItemSingleActionListener(FullListAdapter parent, CategoryItem item) {
		adapter = parent;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.executeAction(adapter.activity, (ActionInfo)item.actionItems.get(0), null);
		// When the action id is 402, or the item type is 4 and the action's uiControl is 1, the
		// row leaves the view's extra-items list and a new FullListAdapter is installed, so the
		// list is rebuilt without it.
		if (((ActionInfo)item.actionItems.get(0)).actionId == 402 || (item.actionType == 4 && ((ActionInfo)item.actionItems.get(0)).uiControl == 1)) {
			CListFullView.getExtraItems(adapter.view).remove(item);
			CListFullView.getCatalogList(adapter.view).setAdapter(new FullListAdapter(adapter.view, adapter.activity));
		}
	}
}
