/*
 * Handles taps on the footer row of FullListAdapter. It swaps the row's title and summary for its
 * loading indicator, moves the list view to the next page and starts the view's loader on a new
 * thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

final class FullAdapterRefreshListener implements View.OnClickListener {
	private FullListAdapter adapter;

	FullAdapterRefreshListener(FullListAdapter parent) {
		adapter = parent;
	}

	public final void onClick(View v) {
		CListFullView.setLoadingMore(adapter.view, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		// The page is advanced before the thread starts, so the loader sees the new page number.
		CListFullView.nextPage(adapter.view);
		new Thread(CListFullView.getLoader(adapter.view)).start();
	}
}
