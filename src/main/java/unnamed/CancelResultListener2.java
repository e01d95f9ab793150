/*
 * Dialog button handler that marks the parent screen's result as cancelled when pressed; it does
 * not close the screen itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvazo.app.client1471151.PhoneGap;

public final class CancelResultListener2 implements DialogInterface.OnClickListener{
	private PhoneGap activity;

	public CancelResultListener2(final PhoneGap parent){
		activity=parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
