/*
 * Reacts to gallery selection changes: only the first item lets the activity's main view take
 * touches, and reaching the last item of the loaded pages triggers loading of the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView gallery;
	private PageContent content;

	public GalleryItemSelectListener(CListGalleryView listGallery, PageContent elements) {
		gallery = listGallery;
		content = elements;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {

		if (position == 0) {
			CListGalleryView.getActivity(gallery).mainView.setTouchable(true);
		} else {
			CListGalleryView.getActivity(gallery).mainView.setTouchable(false);
		}
		// The last loaded position is the page size times the page number minus one; for example,
		// 10 items per page on page 2 gives 19. The next page loads only if more pages exist and
		// no load is already running.
		if (content.cItems.size() * CListGalleryView.getPage(gallery) - 1 == position &&
				CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery) && !CListGalleryView.isLoading(gallery)) {

			CListGalleryView.setLoadingMore(gallery, false);

			CListGalleryView.nextPage(gallery);
			new Thread(CListGalleryView.getLoader(gallery)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
	
}
