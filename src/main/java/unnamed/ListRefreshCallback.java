/*
 * Callback that updates the list activity's header from the list's page parameters each time
 * execute runs.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListView;

public final class ListRefreshCallback implements VoidCallback {

	private CListView listView;

	public ListRefreshCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void execute() {
		CListView.getActivity(listView).updateHeader(CListView.getPageParams(listView));
	}
}
