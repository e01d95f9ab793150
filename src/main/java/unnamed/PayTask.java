/*
 * Starts a payment in two steps. On a background thread it requests an order from the server and
 * stores the parsed OrderResult on the screen. Back on the UI thread it launches the provider flow
 * chosen by payType, or dismisses the progress dialog and shows a failure toast. Only a successful
 * order status counts as success, and any exception during the request counts as failure.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelvazo.app.client1471151.PaylistActivity;
import com.pelvazo.app.client1471151.R;
import org.json.JSONObject;

public final class PayTask extends AsyncTask<Void, Integer, Boolean> {
	private ActionInfo params;
	private Context context;
	private int payType;

	public PayTask(PaylistActivity parent, ActionInfo b, Context c, int d) {
		activity=parent;
		params=b;
		context=c;
		payType=d;
	}

	@Override
	protected final Boolean doInBackground(Void... params) {
		return requestPay();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if(result){
			try{
				switch(payType){	
				case 1:////alipay
					AlipayPayer alipaypayer=new AlipayPayer();
					// When the provider call returns true, the earlier progress dialog is replaced
					// by a new paying dialog.
					if(alipaypayer.pay(PaylistActivity.getPaymentManager(activity).orderInfo, PaylistActivity.getHandler(activity), 1, activity)){
						activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(activity, AppUtils.showProgress(activity, null, activity.getString(R.string.paying), false));
					}
					break;
				case 2://unionpay
					activity.dismissProgressDialog();
					String url=PaylistActivity.getPaymentManager(activity).orderInfo;
					// A non-zero return code leads to a dialog that offers to install the plugin
					// or cancel.
					int returnCode=UnionPayHelper.launchUnionPay(activity,null,null,url,"00");	
					if(returnCode!=0){//promp to download PayPlugin
						AlertDialog.Builder listdialog = new AlertDialog.Builder(activity);	
						listdialog.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.msg_install_unionpay)
						.setPositiveButton(R.string.button_ok, new InstallPromptListener(this))
						.setNegativeButton(R.string.button_cancel,new DismissDialogListener(this));
						AlertDialog dialog = listdialog.create();
						dialog.show();
					}
					break;
				}
			}catch(Exception e){
				// This path shows the failure toast but does not itself dismiss the progress
				// dialog.
				Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
			}
		}else{
			activity.dismissProgressDialog();
			Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	private Boolean requestPay() {
		boolean mIsPayWorking= false;
		try{
			// The URL carries the action's ids, the pay type and the common query from ApiHelper;
			// actionParam is appended as is, directly after the ZID value.
			String url = ApiHelper.getApiUrl(context,params.apiUrl) + "/pay/PayGet." + ApiHelper.format + "?ActionID=" + params.actionId + "&SourceID=" + params.sourceId;
			url += "&ZID=" + params.zid + params.actionParam + "&PayType=" + payType ;
			url += "&UIControl=" + params.uiControl + ApiHelper.buildRequestQuery(context);
			// The fourth argument is true exactly when cacheTime is zero or more.
			JSONObject jobj = HttpHelper.loadJson(context, url, params.cacheTime, params.cacheTime >= 0, false);
			PaylistActivity.setPaymentManager(activity, new OrderResult(jobj));
			mIsPayWorking=PaylistActivity.getPaymentManager(activity).status.success;//pay work OK
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return mIsPayWorking;
	}

	final PaylistActivity activity;
}
