package unnamed;

import android.content.DialogInterface;

final class EmptyOkDialogListener implements DialogInterface.OnClickListener {

	EmptyOkDialogListener(final AlertWebChromeClient2 client) {
	}

	EmptyOkDialogListener(final AlertWebChromeClient client) {
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The empty listener is for the "close" button.
	}
}
