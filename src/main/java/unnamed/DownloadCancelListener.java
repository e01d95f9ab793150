/*
 * Dialog button handler that does nothing, leaving the dialog's own dismissal as the click's only
 * effect.
 */
package unnamed;

import android.content.DialogInterface;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
