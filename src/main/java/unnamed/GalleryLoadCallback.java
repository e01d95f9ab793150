/*
 * Callback that refreshes the activity header from the gallery's current page data each time
 * execute is called.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryLoadCallback implements VoidCallback {
    private CListGalleryView gallery;

    public GalleryLoadCallback(CListGalleryView listGalleryView) {
		gallery = listGalleryView;
	}

	@Override
	public final void execute() {
        CListGalleryView.getActivity(gallery).updateHeader(CListGalleryView.getData(gallery));
	}
}
