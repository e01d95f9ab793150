/*
 * Handles the retry button of the gallery load error dialog: it shows the gallery's progress
 * dialog again, then starts the gallery's loader runnable on a fresh thread so loading runs off
 * the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGalleryView;

final class ErrorDialogRetryListener2 implements DialogInterface.OnClickListener {

	private GalleryErrorDialogRunnable owner;

	ErrorDialogRetryListener2(GalleryErrorDialogRunnable galleryErrorDialogRunnable) {
		owner = galleryErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getProgressDialog(owner.owner.gallery).show();
		new Thread(CListGalleryView.getLoader(owner.owner.gallery)).start();
	}
}
