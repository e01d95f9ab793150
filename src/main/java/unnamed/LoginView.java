/*
 * Login screen view. It inflates the login layout into itself, binds the login button to a
 * LoginClickListener2 that holds the name and password fields, and sets the activity header
 * caption.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.LoginActivity;
import com.pelvazo.app.client1471151.R;

public final class LoginView extends RelativeLayout {
	/**
	 * Kept so that the click listener and LoginTask can reach the activity through this view.
	 */
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.login, this);

		final EditText loginName = (EditText) findViewById(R.id.username);
		final EditText loginPsw = (EditText) findViewById(R.id.password);

		TextView login = (TextView) findViewById(R.id.login);
		login.setOnClickListener(new LoginClickListener2(this, activity,
				loginName, loginPsw));

		String caption = getResources().getString(R.string.userlogin);
		activity.updateHeader(caption, null);
	}
}
