/*
 * Closes the dialog and finishes its activity when Back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pelvazo.app.client1471151.component.AlertDialogActivity;

/**
 * alertdialog监听类.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public BackKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Returning true for every key marks all key events as consumed, not just Back.
		return true;
	}

}
