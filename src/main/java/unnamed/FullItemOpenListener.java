/*
 * Opens a category row in place. It resets the list view to page 1, copies the row's action
 * parameter into the view's current item, shows loading and starts the loader thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListFullView;

final class FullItemOpenListener implements View.OnClickListener {
	private FullListAdapter adapter;

	private CategoryItem item;

	FullItemOpenListener(FullListAdapter parent, CategoryItem item) {
		adapter = parent;
		this.item = item;
	}

	public final void onClick(View v) {
		CListFullView.resetPage(adapter.view, 1);
		CListFullView.getItem(adapter.view).actionParam = item.actionParam;
		CListFullView.setLoadingMore(adapter.view, true);
		CListFullView.runShowLoading(adapter.view);
		// The page, the parameter and the loading flag are all set before the thread starts, so
		// the loader begins from the new state.
		new Thread(CListFullView.getLoader(adapter.view)).start();
	}
}
