/*
 * Dialog button listener that does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	NoOpDialogClickListener(ShakeErrorDialogTask task) {
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
