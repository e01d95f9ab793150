/*
 * Loads the gallery's current page on a background thread and stores the result on the gallery. A
 * reported failure or a thrown exception is passed on as a runnable posted to the gallery's
 * handler; a success moves on to paging.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListGalleryView;

public final class GalleryLoadRunnable implements Runnable {
	final CListGalleryView gallery;

	public GalleryLoadRunnable(CListGalleryView listGalleryView) {
		gallery = listGalleryView;
	}

	@Override
	public final void run() {
        // The loading flag is set first, so the scroll and select listeners do not start a second
        // load meanwhile.
        CListGalleryView.setLoading(gallery, true);

        try {
            CListGalleryView.setData(gallery, AppUtils.getContentList(CListGalleryView.getActivity(gallery), CListGalleryView.getItem(gallery), "", CListGalleryView.getPage(gallery), 0, CListGalleryView.isReloading(gallery)));
            // The reload flag is cleared once this fetch has used it.
            CListGalleryView.clearReloading(gallery, false);

            CListGalleryView.getProgressDialog(gallery).dismiss();
            // A response with success false posts the options dialog and returns before paging is
            // run.
            if (!CListGalleryView.getData(gallery).statusInfo.success) {
                StatusInfo statusInfo = CListGalleryView.getData(gallery).statusInfo;
                String returnCode = CListGalleryView.getData(gallery).statusInfo.returnCode;

                gallery.handler.post(new GalleryLoadFailureRunnable(this, statusInfo, returnCode));

                return;
            }

            CListGalleryView.runInitPaging(gallery);
        } catch (Exception e) {
            CListGalleryView.getProgressDialog(gallery).dismiss();
            CListGalleryView.setLoading(gallery, false);

            gallery.handler.post(new GalleryErrorDialogRunnable(this, e));
        }
    }
}
