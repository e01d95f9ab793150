/*
 * Click handler for the login button. It reads and trims the name and password fields and, when
 * both are non-empty, runs a LoginTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelvazo.app.client1471151.LoginActivity;

final class LoginClickListener2 implements View.OnClickListener {
	final LoginView view;
	private EditText loginName;
	private EditText loginPsw;

	LoginClickListener2(LoginView view, LoginActivity activity,
			EditText loginName, EditText loginPsw) {
		this.view = view;
		this.loginName = loginName;
		this.loginPsw = loginPsw;
	}

	public final void onClick(View v) {

		String username = loginName.getText().toString().trim();
		String password = loginPsw.getText().toString().trim();

		if (username == null) {
			return;
		} else if (password == null) {
			return;
		}

		// Empty input is ignored without feedback; the thread keeps LoginTask's network request
		// off the UI thread.
		if ((!username.equals("")) && (!password.equals(""))) {
			new Thread(new LoginTask(this, username, password)).start();
		}
	}
}
