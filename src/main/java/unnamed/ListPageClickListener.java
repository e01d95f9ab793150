package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class ListPageClickListener implements View.OnClickListener {
	private ListItemAdapter holder;
	private CategoryItem item;
	ListPageClickListener(ListItemAdapter holder, CategoryItem item) {
		this.holder = holder;
		this.item = item;
	}
	@Override
	public final void onClick(View v)
	{
		CListView.resetPageNumber(this.holder.listView, 1);
		CListView.getCatalogInfo(this.holder.listView).actionParam = this.item.actionParam;
		CListView.setRefreshing(this.holder.listView, true);
		CListView.showLoading(this.holder.listView);
		new Thread(CListView.getLoadTask(this.holder.listView)).start();
	}
}
