/*
 * Opens the tapped cell's category in the grid view. It resets the grid to page 1, copies the
 * cell's action parameter into the grid's category, marks the grid as refreshing, shows the
 * progress dialog and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

final class GalleryAdapterClickListener implements View.OnClickListener {
	private GalleryImageAdapter2 adapter;

	private CategoryItem item;

	GalleryAdapterClickListener(GalleryImageAdapter2 owner, CategoryItem item) {
		adapter = owner;
		this.item = item;
	}

	public final void onClick(View widget) {
		CListGridImgTxtView.resetCurrentPage(adapter.gridView, 1);
		CListGridImgTxtView.getCategory(adapter.gridView).actionParam = item.actionParam;
		CListGridImgTxtView.setRefreshing(adapter.gridView, true);
		CListGridImgTxtView.getProgressDialog(adapter.gridView).show();
		// All of this state is set before the thread starts, so the task reads the new category
		// and page.
		new Thread(CListGridImgTxtView.getLoadTask(adapter.gridView)).start();
	}
}
