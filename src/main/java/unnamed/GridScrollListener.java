package unnamed;

import android.widget.AbsListView;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((visibleItemCount >= totalItemCount)
				|| (firstVisibleItem + visibleItemCount != totalItemCount)
				|| (firstVisibleItem == CListGridImgTxtView.getSelectedIndex(this.view))
				|| (CListGridImgTxtView.getCurrentPage(this.view) >= CListGridImgTxtView
						.getPageSize(this.view))
				|| (CListGridImgTxtView.isLoading(this.view)))
			return;
		// Example: 6 rows visible from index 10 of 16, on page 1 of 3, records 10, moves to page 2
		// and loads; later scroll events at index 10 are ignored.
		CListGridImgTxtView.setSelectedIndex(this.view, firstVisibleItem);
		CListGridImgTxtView.setRefreshing(this.view, false);
		CListGridImgTxtView.nextPage(this.view);
		CListGridImgTxtView.getProgressDialog(this.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView,
			int scrollState) {
	}
}
