/*
 * Infinite-scroll trigger for the grid: onScroll starts the next page's load, and
 * onScrollStateChanged does nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.pelvazo.app.client1471151.view.CListGridView;

public final class GridScrollListener2 implements AbsListView.OnScrollListener {
	private CListGridView gridView;

	public GridScrollListener2(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// reached the bottom at a new position: load the next page
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridView
						.getSelectedIndex(this.gridView))) {
			// Recording firstVisibleItem stops repeated onScroll calls at the same bottom position
			// from starting more loads. Example: with 20 items, 8 visible and the first visible at
			// 12, 12 + 8 = 20 triggers once, and later calls at 12 are ignored.
			CListGridView.setSelectedIndex(this.gridView, firstVisibleItem);
			// The loading check keeps a second request from starting while one is still in flight.
			if ((CListGridView.getCurrentPage(this.gridView) < CListGridView
					.getPageSize(this.gridView))
					&& (!CListGridView
							.isLoading(this.gridView))) {
				// Clearing the refresh flag makes GridLoadTask2 append to the existing lists
				// rather than empty them.
				CListGridView.setRefreshing(this.gridView,
						false);
				CListGridView.nextPage(this.gridView);
				CListGridView.getProgressDialog(this.gridView)
						.show();
				new Thread(CListGridView
						.getLoadTask(this.gridView)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView,
			int scrollState) {
	}
}
