/*
 * Dialog button handler that starts an AutoRegisterTask for the user-info screen and then closes
 * that screen, unless the AutoReg string resource is empty.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.R;

final class AutoRegisterListener implements DialogInterface.OnClickListener {

	private LogoutClickListener owner;

	AutoRegisterListener(LogoutClickListener listener) {
		owner = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(owner.view.activity).execute();
		if (!owner.view.activity.getString(R.string.AutoReg).equals("")) // else the task shows the new account on this screen
			owner.view.activity.finish();
	}
}
