/*
 * Handles taps on the load-more row of a ListFullAdapter. The row switches to its loading
 * indicator, the list view moves to the next page and its loader runs on a new thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

final class FullViewRefreshListener implements View.OnClickListener {
	private ListFullAdapter owner;

	FullViewRefreshListener(ListFullAdapter parent) {
		owner = parent;
	}

	public final void onClick(View v) {
		CListFullView.setLoadingMore(owner.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		// The page is advanced before the loader thread starts, so the loader works on the new
		// page.
		CListFullView.nextPage(owner.listView);
		new Thread(CListFullView.getLoader(owner.listView)).start();
	}
}
