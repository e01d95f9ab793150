/*
 * Negative-button listener that does nothing itself, so the dialog's own dismissal is the only
 * effect of the click.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
	CancelDialogListener(DownloadStartListener downloadStartListener)
	{}
	
	public final void onClick(DialogInterface dialog, int whichButton) {}
}
