package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class ListRemoveClickListener implements View.OnClickListener {
	private ListItemAdapter holder;
	private CategoryItem item;
	ListRemoveClickListener(ListItemAdapter holder, CategoryItem item) {
		this.holder = holder;
		this.item = item;
	}
 
	@Override
	public final void onClick(View v) {
		ActionLauncher.executeAction(this.holder.activity, (ActionInfo)this.item.actionItems.get(0), null);
		if(((ActionInfo)this.item.actionItems.get(0)).actionId==402 || (this.item.actionType==4 && ((ActionInfo)this.item.actionItems.get(0)).uiControl==1)) {
			CListView.getListItems(this.holder.listView).remove(this.item);
			CListView.getCatalogList(this.holder.listView).setAdapter(new ListItemAdapter(this.holder.listView, this.holder.activity));						
		}
	}
}
