package unnamed;

import android.content.DialogInterface;

final class EmptyCancelDialogListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is ignored. The dialog dismisses itself when the button is pressed.
	 */
	EmptyCancelDialogListener(final DownloadStartListener2 listener) {
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The empty listener is for the "cancel" button.
	}
}
