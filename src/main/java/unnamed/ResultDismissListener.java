/*
 * On a dialog click, dismisses the dialog and finishes PaylistActivity with the action item's
 * uiControl as the result code. This is the same exit PaylistHandler takes on status {9000}.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.PaylistActivity;

public final class ResultDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public ResultDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(this.activity.actionItem.uiControl);
        this.activity.finish();
    }
}
