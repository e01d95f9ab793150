/*
 * Builds the user-info screen. It inflates the cuser layout, sets the header, and shows the user
 * name and password stored in the "login" preferences. It then wires the logout text to a
 * LogoutClickListener, whose dialog depends on whether a login string is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {

	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.cuser, this);

		String caption = getResources().getString(R.string.userinfo);
		activity.updateHeader(caption, null);
		SharedPreferences prefs = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);

		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");

		TextView userText = (TextView) findViewById(R.id.cusertxt);
		userText.setText(activity.getString(R.string.currentuser) + "："
				+ username);

		TextView passwordText = (TextView) findViewById(R.id.cpswtxt);
		// After a successful login LoginTask stores the password as empty, so this placeholder
		// string is shown instead.
		if ("".equals(password))
			password = activity.getString(R.string.messagestring7);
		passwordText.setText(activity.getString(R.string.currentpassword) + "："
				+ password);

		TextView logout = (TextView) findViewById(R.id.userlogout);

		String loginStr = activity.getSharedPreferences("login",
				Context.MODE_PRIVATE).getString("loginstr", "");
		// With no login string the action reads as the register string; with one it keeps the
		// layout's own text.
		if (loginStr.equals(""))
			logout.setText(getResources().getString(R.string.reg));
		// The login string read here is passed on, so the dialog choice is fixed when the view is
		// created.
		logout.setOnClickListener(new LogoutClickListener(this, activity,
				loginStr));
	}
}
