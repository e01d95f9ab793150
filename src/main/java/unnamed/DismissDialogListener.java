/*
 * Dialog button handler that only closes its dialog; the task passed to its constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{
	DismissDialogListener(final PayTask enclosing){
	}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}	
}
