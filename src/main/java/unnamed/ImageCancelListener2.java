/*
 * Dialog button handler with an empty body, so a click only closes the dialog as usual.
 */
package unnamed;

import android.content.DialogInterface;

public final class ImageCancelListener2 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
