/*
 * Responds to a dialog being canceled by calling cancel on it again.
 */
package unnamed;

import android.content.DialogInterface;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.cancel();
    }

}
