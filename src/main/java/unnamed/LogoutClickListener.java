/*
 * Click handler for the account action on the user-info screen; the login string captured when the
 * view was built decides which dialog appears. With a login string it asks the user to confirm
 * logout; with an empty one it offers login, manual registration or automatic registration.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {

	final UserInfoView view;
	private String loginString;

	LogoutClickListener(UserInfoView view, UserInfoActivity activity,
			String loginString) {
		this.view = view;
		this.loginString = loginString;
	}

	@Override
	public void onClick(View v) {
		// Reads only the string passed at construction, so a login made after this view was
		// created does not change the choice here.
		if (!loginString.equals(""))
			new AlertDialog.Builder(this.view.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring8)
					.setPositiveButton(R.string.ensure,
							new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel,
							new CancelDialogListener2(this)).show();
		else
			new AlertDialog.Builder(this.view.activity)
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(this.view.activity.getString(R.string.FirstStr))
					.setPositiveButton(R.string.login, new LoginRedirectListener(this))
					.setNeutralButton(R.string.unautoreg,
							new RegisterDialogListener(this))
					.setNegativeButton(R.string.autoreg,
							new AutoRegisterListener(this)).show();
	}
}
