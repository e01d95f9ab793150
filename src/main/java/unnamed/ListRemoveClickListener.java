/*
 * Click handler that runs the item's first action and, for removal actions, drops the item from
 * the list and sets a freshly built adapter.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class ListRemoveClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private CategoryItem item;
	ListRemoveClickListener(ListItemAdapter adapter, CategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
 
	@Override
	public final void onClick(View v) {
		ActionLauncher.executeAction(this.adapter.activity, (ActionInfo)this.item.actionItems.get(0), null);
		// An item is removed when the first action's id is 402, or when the item's action type is
		// 4 and that action's uiControl is 1.
		if(((ActionInfo)this.item.actionItems.get(0)).actionId==402 || (this.item.actionType==4 && ((ActionInfo)this.item.actionItems.get(0)).uiControl==1)) {
			CListView.getListItems(this.adapter.listView).remove(this.item);
			CListView.getCatalogList(this.adapter.listView).setAdapter(new ListItemAdapter(this.adapter.listView, this.adapter.activity));						
		}
	}
}
