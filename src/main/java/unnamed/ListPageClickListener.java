/*
 * Click handler that reloads the CListView from page one with the tapped item's action parameter.
 * It resets the page number, copies the parameter into the catalog info, shows the loading state
 * and starts the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListView;

final class ListPageClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private CategoryItem item;
	ListPageClickListener(ListItemAdapter adapter, CategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v)
	{
		CListView.resetPageNumber(this.adapter.listView, 1);
		CListView.getCatalogInfo(this.adapter.listView).actionParam = this.item.actionParam;
		CListView.setRefreshing(this.adapter.listView, true);
		CListView.showLoading(this.adapter.listView);
		new Thread(CListView.getLoadTask(this.adapter.listView)).start();
	}
}
