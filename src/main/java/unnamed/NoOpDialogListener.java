/*
 * Dialog button handler that does nothing on click; AlertDialog buttons still dismiss their dialog
 * themselves, and the constructor ignores its argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.ShareActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener{

	public NoOpDialogListener(final ShareActivity parent){
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//do nothing
	}
}
