package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.R;

final class ShareItemLoadTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog = null;
	private Activity			activity = null;
	
	public ShareItemLoadTask(Activity _activity) {
		activity = _activity;		
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	private ActionInfo loadShareItem(Object... args) {
		ActionInfo maps = null;
		try {
			String baseUrl = ApiHelper.getApiUrl(this.activity, "") +
					"/content/Share2ActionItem." + ApiHelper.format;
			
			baseUrl += "?AIID=" + args[0].toString() + ApiHelper.buildRequestQuery(this.activity);

			ActionItemText re = new ActionItemText(HttpHelper.loadJson(this.activity, baseUrl, 0, true, false));
			maps =  re.actionItem;			

		} catch (Exception e) {
		}

		return maps;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return (Object)this.loadShareItem(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionInfo imgInfo = (ActionInfo) result;

		progressDialog.dismiss();			
		if(null == imgInfo)
			return;
		ActionLauncher.executeAction(this.activity, imgInfo, null);
	}
}
