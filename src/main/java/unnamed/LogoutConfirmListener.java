/*
 * Confirm-button handler for logout. It clears the login string in ApiHelper and in the "login"
 * preferences, sets result code 1, and resets TSID and haveSend in the settings file. It then
 * closes the user-info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	private LogoutClickListener owner;

	LogoutConfirmListener(LogoutClickListener listener) {
		owner = listener;
	}

	public void onClick(DialogInterface dialog, int which) {

		ApiHelper.loginStr = "";
		SharedPreferences prefs = owner.view.activity.getSharedPreferences(
				"login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		// Result code 1 differs from RESULT_OK (-1), which LoginTask sets after a successful
		// login.
		owner.view.activity.setResult(1);

		final SharedPreferences pref = owner.view.activity.getBaseContext().getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
		// TSID is cleared and haveSend set to false through PrefsStore, which wraps the settings
		// file.
		PrefsStore store = new PrefsStore(pref);
		store.putString("TSID", "");
		store.putBoolean("haveSend", false);

		owner.view.activity.finish();
	}
}
