/*
 * Closes the given AlarmAlert when the dialog button it is attached to is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert = null;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    	alert.finish();
    }
}
