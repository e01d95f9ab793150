/*
 * Performs the login on a background thread. It sends the encoded password as the request body to
 * the UserLogin API, with the encoded user name in the query, and parses the reply into a
 * LoginResult2. On success it stores the login string both in ApiHelper and in the "login"
 * preferences, then closes the login screen with RESULT_OK. Rejections and exceptions reach the UI
 * thread as toasts posted through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelvazo.app.client1471151.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener2 owner;
	private String username;
	private String password;

	LoginTask(LoginClickListener2 owner, String username, String password) {
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = owner.view.activity;

			// The URL is API base + "/passport/UserLogin." + format + "?u=" + encoded name +
			// ApiHelper's extra query; the password travels in the body, not in the URL.
			String path = ApiHelper.getApiUrl(activity, "")
					+ "/passport/UserLogin" + '.' + ApiHelper.format + "?u="
					+ URLEncoder.encode(this.username)
					+ ApiHelper.buildRequestQuery(activity);

			LoginResult2 result = new LoginResult2(HttpHelper.uploadMultipart(activity,
					path, "p=" + URLEncoder.encode(this.password), new ActionArg[0]));
			if (result.statusInfo.success) {
				ApiHelper.loginStr = result.loginStr;
				SharedPreferences prefs = owner.view.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", this.username);
				// The password is saved as empty, so only the login string and the user name
				// persist.
				editor.putString("password", "");
				editor.commit();

				owner.view.activity.setResult(Activity.RESULT_OK);
				owner.view.activity.finish();

			} else {
				// Toasts must be created on the UI thread, so they are posted through the handler
				// instead of being shown from this worker thread.
				LoginActivity.getHandler(owner.view.activity).post(
						new LoginFailureToast(this, result));
			}
		} catch (Exception e) {
			// Any exception, whether from building the URL, the request or the parsing, ends up
			// here.
			LoginActivity.getHandler(owner.view.activity).post(
					new LoginErrorToast(this, e));
		}
	}
}
