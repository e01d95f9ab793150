/*
 * Loads a module page for an action off the UI thread, then either opens it in a new BaseActivity
 * or embeds a ModulePageView in a given layout. The constructor shows a cancelable spinner, so it
 * must be built on the UI thread with an Activity context. loadModulePage stores the result in
 * modulePage, and onPostExecute reads that field to launch, embed or report the status.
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
import com.pelvazo.app.client1471151.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask<Object, Object, Object> {
	private Context   context = null;
	private ActionInfo   actionItem = null;
	private Intent			      intent = null;
	private ContentHolder innerItem = null;
	private ProgressDialog progressDialog = null;
	private ThemePage   modulePage = null;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private int launchMode  = 0;
	private String actionParam = "";
			
	public ModulePageLoadTask(Context parentContext, ActionInfo actionItem, Intent intent, String actionParam,
			int launchMode, ContentHolder innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		context    = parentContext;
		this.actionItem = actionItem;
		// The intent argument is dropped; onPostExecute builds a fresh intent when it launches.
		this.intent     = null;
		this.actionParam = actionParam;
		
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
	
	private ThemePage loadModulePage () {
		try
		{		
			// The page is looked up by the item's dynaId rather than its zid and actionId. The
			// caller's actionParam is appended directly to the item's own parameter.
			this.modulePage = AppUtils.getDynaPage(this.context, this.actionItem.dynaId,	this.actionItem.actionParam + this.actionParam);
			
		} catch (Exception e) {
			// After an exception modulePage stays null, so onPostExecute skips both branches and
			// only dismisses the spinner.
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.showResultDialog((Activity)this.context, e.getMessage(), null);	
		}
		
		return modulePage;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ThemePage listInfo = (ThemePage)result;
			
		// A non-null page with a failed status goes to the else-if and has its return code shown
		// in a result dialog.
		if (this.modulePage != null && this.modulePage.statusInfo.success) {
			if(this.launchMode >= 0) {

				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ModulePage", this.modulePage);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				
				// setFlags replaces any flags; a screen without back support is kept out of the
				// history stack.
				if(!this.actionItem.uiBack)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				
				// 0 starts plainly and 1 reports back to the calling Activity with request code
				// 60234; other non-negative values start nothing.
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
				// A negative launchMode embeds the page in place; the context must be a
				// BaseActivity.
				ModulePageView pageView = new ModulePageView(this.context);
				pageView.setLayoutParams(this.layoutParams);
				pageView.bind((BaseActivity)this.context, this.actionItem, this.modulePage);
				this.layout.addView(pageView);
			}
		}
		else if(this.modulePage != null)			
			ActionLauncher.showResultDialog((Activity)this.context, this.modulePage.statusInfo.returnCode, this.modulePage.statusInfo);
		
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
