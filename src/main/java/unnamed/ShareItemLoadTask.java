/*
 * Resolves a shared item id into an action off the UI thread and runs it. The constructor shows a
 * cancelable spinner, so the task must be built on the UI thread, and execute must receive the id
 * as its first argument. loadShareItem builds the Share2ActionItem URL, loads the JSON through
 * HttpHelper and parses it with ActionItemText. onPostExecute dismisses the spinner and passes a
 * non-null action to ActionLauncher.executeAction.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;

final class ShareItemLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog = null;
	private Activity			activity = null;
	
	public ShareItemLoadTask(Activity activity) {
		this.activity = activity;		
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	private ActionInfo loadShareItem(Object... args) {
		ActionInfo actionItem = null;
		try {
			String baseUrl = ApiHelper.getApiUrl(this.activity, "") +
					"/content/Share2ActionItem." + ApiHelper.format;
			
			// args[0] becomes the AIID query value, followed by the shared request query that
			// ApiHelper builds.
			baseUrl += "?AIID=" + args[0].toString() + ApiHelper.buildRequestQuery(this.activity);

			ActionItemText result = new ActionItemText(HttpHelper.loadJson(this.activity, baseUrl, 0, true, false));
			actionItem =  result.actionItem;			

		} catch (Exception e) {
		}

		// Any failure, including a missing args[0], is swallowed and leaves actionItem null.
		return actionItem;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadShareItem(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionInfo action = (ActionInfo) result;

		progressDialog.dismiss();			
		// A null result means the load failed; the user sees nothing beyond the spinner closing.
		if(null == action)
			return;
		ActionLauncher.executeAction(this.activity, action, null);
	}
}
