/*
 * Resume callback that restarts loading of the gallery through CListGalleryView.startLoad each
 * time resume is called.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryRefreshCallback implements ResumeCallback {
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView listGalleryView) {
		gallery = listGalleryView;
	}

	@Override
	public final void resume() {
        CListGalleryView.startLoad(gallery);
	}
}
