/*
 * Dialog button handler that ignores its click; the SecurityCheck passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

final class InstallCancelListener implements DialogInterface.OnClickListener {
    InstallCancelListener(SecurityCheck securityCheck) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
