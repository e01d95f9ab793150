/*
 * Dialog button handler that opens RegActivity with the isExtends extra set to true and then
 * closes the user-info screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvazo.app.client1471151.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {

	private LogoutClickListener owner;

	RegisterDialogListener(LogoutClickListener listener) {
		owner = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.view.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.view.activity.startActivity(intent);
		owner.view.activity.finish();
	}
}
