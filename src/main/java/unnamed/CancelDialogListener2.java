/*
 * Negative-button handler for the logout confirmation; its click does nothing, so the dialog just
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {

	CancelDialogListener2(LogoutClickListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
