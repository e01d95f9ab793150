package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

public final class AutoRegisterTask extends AsyncTask
{

	public AutoRegisterTask(Context context1)
	{
		success = false;
		context = context1;
	}

	protected final Object doInBackground(Object aobj[])
	{
		try
		{
			String url = ApiHelper.getApiUrl(context, "") + "/passport/UserRegAuto." + ApiHelper.format + "?DevName=" + context.getString(R.string.DevName) + ApiHelper.buildRequestQuery(context);
			response = new LoginResult(HttpHelper.loadJson(context, url, 0, false, true));
			success = response.status.success;
			password = response.status.returnCode;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return Boolean.valueOf(success);
	}

	protected final void onPostExecute(Object obj)
	{
		if (success)
		{
			ApiHelper.loginStr = response.loginStr;
			String s = response.password;
			if (context.getString(R.string.AutoReg).equals(""))
			{
				(new AlertDialog.Builder(context)).setIcon(R.drawable.icon32x32).setTitle(password).setMessage((new StringBuilder(String.valueOf(context.getString(R.string.autoreg)))).append("：\n\n").append(context.getString(R.string.username)).append("：").append(response.userName).append(context.getString(R.string.password)).append("：").append(s).append("\n\n").append(context.getString(R.string.messagestring5)).toString()).show();
			}
			SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
			editor.putString("loginstr", response.loginStr);
			editor.putString("username", response.userName);
			editor.putString("password", s);
			editor.commit();
			main.loggedIn = true;
			AppUtils.printDebug("reg success");
			main.startService(context);
		}
		super.onPostExecute(obj);
	}

	private boolean success;
	private Context context;
	private String password;
	private LoginResult response;
}
