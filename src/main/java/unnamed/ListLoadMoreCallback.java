/*
 * Resume callback that refreshes the list view against the list's own activity each time resume is
 * called.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListView;

public final class ListLoadMoreCallback implements ResumeCallback {

	private CListView listView;

	public ListLoadMoreCallback(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void resume() {
		CListView.refresh(listView, CListView.getActivity(listView));
	}
}
