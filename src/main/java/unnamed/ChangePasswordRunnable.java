/*
 * Sends the change-password request on a background thread and reports back through the activity's
 * handler. It reads both fields and posts them to the UserPswEdit endpoint, then shows the
 * server's return code. On success it also blanks the saved password and closes the screen, and
 * any exception is shown as an error toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvazo.app.client1471151.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener clickListener;
	
	ChangePasswordRunnable(ChangePasswordClickListener changePasswordClickListener) {
		
		clickListener = changePasswordClickListener;
	}
	
	public final void run() {
		try {
			String oldPass = this.clickListener.oldPassword.getText().toString();
			String newPass = this.clickListener.newPassword.getText().toString();
			ChangePasswordActivity activity = this.clickListener.owner.activity;
			// The account query from buildRequestQuery goes in the URL, while both passwords are
			// URL-encoded into the form body, which uploadMultipart sends with no attachments.
			String url = ApiHelper.getApiUrl(activity, "") + "/passport/UserPswEdit." +
					ApiHelper.format + "?" +
					ApiHelper.buildRequestQuery(activity);
			ActionItemStatus result = new ActionItemStatus(HttpHelper.uploadMultipart(activity, url,
					"OldPassWord=" + URLEncoder.encode(oldPass)
					+ "&NewPassWord=" + URLEncoder.encode(newPass), new ActionArg[0]));
			String message = result.status.returnCode;
			// Toasts need the UI thread, so the message is posted to the activity's handler; it is
			// posted before the success check, so failures show their return code as well.
			ChangePasswordActivity.getHandler(this.clickListener.owner.activity).post(new ShowMessageRunnable(this, message));
			if(result.status.success){
				SharedPreferences preferences = this.clickListener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putString("password" ,"");
				edit.commit();
				this.clickListener.owner.activity.finish();
			}
			
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.clickListener.owner.activity).post(new ShowErrorRunnable(this, e));
					
		}
	}
}
