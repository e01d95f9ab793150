/*
 * Shows the load exception's message in an alert dialog on the gallery activity, offering retry,
 * which restarts the loader, or close, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGalleryView;

final class GalleryErrorDialogRunnable implements Runnable {

	private Exception error;
	final GalleryLoadRunnable owner;

	GalleryErrorDialogRunnable(GalleryLoadRunnable galleryLoadRunnable, Exception exception) {
		owner = galleryLoadRunnable;
		error = exception;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the dialog is swallowed, so this posted
		// runnable never throws.
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage())
					.setPositiveButton(R.string.retry, new ErrorDialogRetryListener2(this))
					.setNegativeButton(R.string.close, new ErrorDialogCancelListener2(this)).show();
		} catch (Exception e) {
		}
	}
}
