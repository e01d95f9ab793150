package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.net.URLEncoder;

final class RegRequest implements Runnable {

	private String name;
	private String password;
	private String phone;
	private String mail;
	private RegSubmitListener parent;

	RegRequest(RegSubmitListener myparent,String nameString,String passwordString,String phoneString,String mailString){
		parent=myparent;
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
			if(phone!=null && !phone.equals("")){
				url+="&UserPhone="+URLEncoder.encode(phone);
			}
			if(mail!=null && !mail.equals("")){
				url+="&UserEmail="+URLEncoder.encode(mail);
			}
			JsonWrapper jobj = HttpHelper.uploadMultipart(parent.parent.activity,url, "PassWord=" + URLEncoder.encode(password), new ActionArg[0]);
			LoginResult2 res=new LoginResult2(jobj);
			if(res.statusInfo.success){
				ApiHelper.loginStr=res.loginStr;
				// Save login state
				SharedPreferences settings = parent.parent.activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("loginstr", res.loginStr);
				editor.putString("username", name);
				editor.putString("password", "");
				editor.commit();
				parent.parent.activity.setResult(Activity.RESULT_OK);
				parent.parent.activity.finish();
			} else
				parent.parent.activity.runOnUiThread(new ErrorDialogRunnable(res.statusInfo, parent.parent.activity, res.statusInfo.returnCode));
		}
		catch(Exception e){
			e.printStackTrace();
			parent.parent.activity.runOnUiThread(new ErrorDialogRunnable(null, parent.parent.activity, e.getMessage()));
		}
	}
}
