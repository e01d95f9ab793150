/*
 * Handles the negative button of the gallery load error dialog by finishing the activity that
 * hosts the gallery, which closes the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CListGalleryView;

final class ErrorDialogCancelListener2 implements DialogInterface.OnClickListener {

	private GalleryErrorDialogRunnable owner;

	ErrorDialogCancelListener2(GalleryErrorDialogRunnable galleryErrorDialogRunnable) {
		owner = galleryErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(owner.owner.gallery).finish();
	}
}
