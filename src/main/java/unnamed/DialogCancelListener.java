/*
 * Negative-button handler for the file-open prompt; it does nothing beyond letting the dialog
 * close.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

	DialogCancelListener(ItemClickListener2 owner) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
