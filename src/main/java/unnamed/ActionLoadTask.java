/*
 * Fetches an action's form page off the UI thread, then either opens it in a new BaseActivity or
 * embeds it as an ActionView in a given layout. The constructor stores the request data and shows
 * a cancelable spinner at once, so the task must be built on the UI thread with an Activity
 * context before execute is called. doInBackground runs loadApiForm, which stores the result in
 * actionForm. onPostExecute reads that field, not its argument, to choose between launching,
 * embedding or showing the returned status, and then dismisses the spinner.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.LayoutRelative;
import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionLoadTask extends AsyncTask<Object, Object, Object> {
	private Context   context = null;
	private ActionInfo   actionItem = null;
	private ContentHolder innerItem = null;
	private Intent			      intent = null;
	private ProgressDialog progressDialog = null;
	private FormPage   actionForm = null;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private String actionParam = "";
	private int launchMode  = 0;
	private int shareType   = 0;
			
	public ActionLoadTask(Context context, ActionInfo actionItem, Intent intent, String actionParam, int shareType,
			int launchMode, ContentHolder innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context    = context;
		this.actionItem = actionItem;
		// The intent argument is not kept; a new one is built in onPostExecute only when the load
		// succeeds and launchMode is non-negative.
		this.intent     = null;
		this.actionParam = actionParam;
		this.shareType = shareType;
		
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();		
	}
	
	private FormPage loadApiForm() {
		try {	
			// The caller's actionParam is appended right after the item's own parameter with no
			// separator, so "a=1" and "&b=2" become "a=1&b=2".
			this.actionForm = AppUtils.getActionShow(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId,
					this.actionItem.actionParam + this.actionParam, this.actionItem, false);


		} catch (Exception e) {
			// On failure actionForm stays null, so onPostExecute takes neither branch and only
			// dismisses the spinner.
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.showResultDialog((Activity)this.context, e.getMessage(), null);	
		}	

		return this.actionForm;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadApiForm();
	}

	@Override
	protected final void onPostExecute(Object result) {	
		if (this.actionForm != null && this.actionForm.status.success) {
			if(this.launchMode >= 0) {

				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ApiFormShowList", this.actionForm);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				// This extra carries only the item's own parameter, not the appended actionParam
				// used for the request.
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				this.intent.putExtra("ShareType", this.shareType);

				// setFlags replaces any flags, so an item that disallows going back opens a screen
				// kept out of the history stack.
				if(!this.actionItem.uiBack)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				// 0 starts plainly and 1 returns a result to the calling Activity under request
				// code 60234; any other non-negative value builds the intent but starts nothing.
				switch(this.launchMode) {
				case 0:					
					this.context.startActivity(this.intent);
					break;
				case 1:
					((Activity)this.context).startActivityForResult(this.intent, 60234);
					break;
				}
			}
			else {
				// A negative launchMode embeds in place, so the context must be a BaseActivity and
				// layout must be non-null.
				ActionView actionView = new ActionView(this.context);
				actionView.setLayoutParams(this.layoutParams);
				actionView.init((BaseActivity)this.context, this.actionItem, this.actionForm, 0);
				this.layout.addView(actionView);
			}
		}
		else if(this.actionForm != null)			
			ActionLauncher.showResultDialog((Activity)this.context, this.actionForm.status.returnCode, this.actionForm.status);
		
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
