/*
 * Registers a user automatically on a background thread, then, on the UI thread, saves the
 * returned credentials and starts the app service. doInBackground builds the request URL, parses
 * the JSON reply into a LoginResult and records success and returnCode in fields. onPostExecute
 * reads those fields rather than its argument, so it depends on doInBackground having filled them.
 * Any exception leaves success false, so nothing is shown, saved or started.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

public final class AutoRegisterTask extends AsyncTask
{

	public AutoRegisterTask(Context context)
	{
		success = false;
		this.context = context;
	}

	protected final Object doInBackground(Object params[])
	{
		try
		{
			// The URL joins the API base, the UserRegAuto endpoint with ApiHelper.format as its
			// extension, the DevName string resource and the common query that ApiHelper builds.
			String url = ApiHelper.getApiUrl(context, "") + "/passport/UserRegAuto." + ApiHelper.format + "?DevName=" + context.getString(R.string.DevName) + ApiHelper.buildRequestQuery(context);
			response = new LoginResult(HttpHelper.loadJson(context, url, 0, false, true));
			success = response.status.success;
			returnCode = response.status.returnCode;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		// onPostExecute ignores this Boolean and checks the success field instead.
		return Boolean.valueOf(success);
	}

	protected final void onPostExecute(Object result)
	{
		if (success)
		{
			ApiHelper.loginStr = response.loginStr;
			String password = response.password;
			// The dialog listing the new username and password appears only when the AutoReg
			// string resource is empty.
			if (context.getString(R.string.AutoReg).equals(""))
			{
				(new AlertDialog.Builder(context)).setIcon(R.drawable.icon32x32).setTitle(returnCode).setMessage((new StringBuilder(String.valueOf(context.getString(R.string.autoreg)))).append("：\n\n").append(context.getString(R.string.username)).append("：").append(response.userName).append(context.getString(R.string.password)).append("：").append(password).append("\n\n").append(context.getString(R.string.messagestring5)).toString()).show();
			}
			// commit writes synchronously, so the credentials are on disk before the service
			// starts below.
			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", response.loginStr);
			editor.putString("username", response.userName);
			editor.putString("password", password);
			editor.commit();
			// The logged-in flag is set before startService, so the service sees the user as
			// logged in.
			main.loggedIn = true;
			AppUtils.printDebug("reg success");
			main.startService(context);
		}
		super.onPostExecute(result);
	}

	private boolean success;
	private Context context;
	private String returnCode;
	private LoginResult response;
}
