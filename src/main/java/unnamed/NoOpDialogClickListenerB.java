/*
 * Acts as the about dialog's confirm button and does nothing on click; the listener passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogClickListenerB implements DialogInterface.OnClickListener {
    NoOpDialogClickListenerB(AboutDialogClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
