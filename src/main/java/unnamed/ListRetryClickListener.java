/*
 * Click handler for the list's retry row. It hides the row's title and summary, shows its loading
 * indicator, moves to the next page number and starts the list's load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

final class ListRetryClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	ListRetryClickListener(ListItemAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		CListView.setRefreshing(this.adapter.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		CListView.nextPageNumber(this.adapter.listView);
		new Thread(CListView.getLoadTask(this.adapter.listView)).start();							
	}
}
