/*
 * Submits a username change on a background thread to the UserNameEdit endpoint, with the new name
 * in the query string and the current password in the form body. The return code is always shown
 * as a toast through the activity's handler. On success the returned login string replaces the
 * shared ApiHelper.loginStr and is saved, together with the new name, in the "login" preferences
 * before the screen closes. Exceptions become an error toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvazo.app.client1471151.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable
implements Runnable {
final ChangeUsernameClickListener clickListener;

ChangeUsernameRunnable(ChangeUsernameClickListener changeUsernameClickListener) {
	
	this.clickListener = changeUsernameClickListener;
}

public final void run() {

	try {
		String password = this.clickListener.passwordField.getText().toString();
		String newName = this.clickListener.newNameField.getText().toString();
		ChangeUsernameActivity activity = this.clickListener.owner.activity;
		String url = ApiHelper.getApiUrl(activity, "") + "/passport/UserNameEdit." +
				ApiHelper.format + "?NewUserName=" + URLEncoder.encode(newName) +
				ApiHelper.buildRequestQuery(activity);
		LoginResult2 result = new LoginResult2(HttpHelper.uploadMultipart(activity, url,
				"PassWord=" + URLEncoder.encode(password), new ActionArg[0]));
		String message = result.statusInfo.returnCode;
		ChangeUsernameActivity.getHandler(this.clickListener.owner.activity).post(new ShowUsernameMessageRunnable(this, message));
		if(result.statusInfo.success){
			// Updating the shared static as well as the preferences keeps both copies of the login
			// string in step.
			ApiHelper.loginStr = result.loginStr;
			SharedPreferences preferences = this.clickListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("loginstr" ,result.loginStr);
			edit.putString("username", newName);
			edit.commit();
			this.clickListener.owner.activity.finish();
		}
		
	} catch (Exception e) {
		ChangeUsernameActivity.getHandler(this.clickListener.owner.activity).post(new ShowUsernameErrorRunnable(this, e));
				
	}
}
}
