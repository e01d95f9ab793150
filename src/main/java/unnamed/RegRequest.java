/*
 * Sends a user registration request off the UI thread. The name and the optional phone and mail go
 * in the URL query, and the password goes in the posted body. On success, the returned login
 * string is stored both in ApiHelper and in the login preferences, and the screen finishes with
 * RESULT_OK. Otherwise, an error dialog is posted to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.net.URLEncoder;
import org.json.JSONObject;

final class RegRequest implements Runnable {

	private String name;
	private String password;
	private String phone;
	private String mail;
	private RegSubmitListener parent;

	RegRequest(RegSubmitListener submitListener,String nameString,String passwordString,String phoneString,String mailString){
		parent=submitListener;
		name=nameString;
		password=passwordString;
		phone=phoneString;
		mail=mailString;
	}

	@Override
	public final void run() {
		try{		
			String url = ApiHelper.getApiUrl(parent.parent.activity,"") + "/passport/UserReg." + ApiHelper.format + "?UserName=" + URLEncoder.encode(name);
			url+=ApiHelper.buildRequestQuery(parent.parent.activity);
			// Phone and mail are added only when non-empty; the form trims them first, so blank
			// input is left out.
			if(phone!=null && !phone.equals("")){
				url+="&UserPhone="+URLEncoder.encode(phone);
			}
			if(mail!=null && !mail.equals("")){
				url+="&UserEmail="+URLEncoder.encode(mail);
			}
			JSONObject json = HttpHelper.uploadMultipart(parent.parent.activity,url, "PassWord=" + URLEncoder.encode(password), new ActionArg[0]);
			LoginResult2 result=new LoginResult2(json);
			if(result.statusInfo.success){
				ApiHelper.loginStr=result.loginStr;
				// Save login state
				SharedPreferences settings = parent.parent.activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", name);
				// The stored password is always an empty string; only the login string and the
				// user name are kept.
				editor.putString("password", "");
				editor.commit();
				parent.parent.activity.setResult(Activity.RESULT_OK);
				parent.parent.activity.finish();
			} else
				parent.parent.activity.runOnUiThread(new ErrorDialogRunnable(result.statusInfo, parent.parent.activity, result.statusInfo.returnCode));
		}
		catch(Exception e){
			e.printStackTrace();
			// Network and parse failures show the exception message in the same kind of error
			// dialog.
			parent.parent.activity.runOnUiThread(new ErrorDialogRunnable(null, parent.parent.activity, e.getMessage()));
		}
	}
}
