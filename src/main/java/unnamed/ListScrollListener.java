/*
 * Implements load-more paging for the list: when the last row comes into view, it turns the footer
 * row into a loading indicator, advances the page number and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    private CListView list;

	public ListScrollListener(CListView list) {
		this.list = list;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Fires only when the list overflows the screen, the last row is visible and this first
		// visible position was not handled already, for example first 12 + visible 8 = total 20.
		// The stored last position stops repeated scroll callbacks from loading twice.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount && firstVisibleItem != CListView.getLastPosition(list)) {
			CListView.setLastPosition(list, firstVisibleItem);
			if (CListView.getPageNumber(list) < CListView.getPageCount(list) && !CListView.isLoading(list)) {
				// The last visible child is taken as the footer row; its icon, title and summary
				// are hidden and its loading view is shown.
				View footerView = view.getChildAt(visibleItemCount - 1);
				CListView.setRefreshing(list, false);
				footerView.findViewById(R.id.listicon).setVisibility(View.GONE);
				footerView.findViewById(R.id.title).setVisibility(View.GONE);
				footerView.findViewById(R.id.summary).setVisibility(View.GONE);
				footerView.findViewById(R.id.loading).setVisibility(View.VISIBLE);

				CListView.nextPageNumber(list);
				new Thread(CListView.getLoadTask(list)).start();
			} 
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
