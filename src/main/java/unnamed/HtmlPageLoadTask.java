/*
 * Loads a detail or content page for an action off the UI thread, then either opens it in a new
 * BaseActivity or embeds a matching view in a given layout. The constructor shows a cancelable
 * spinner, so it must run on the UI thread with an Activity context. loadHtmlPage picks the loader
 * by the item's uiControl and stores the result in htmlPage. onPostExecute reads that field to
 * launch, embed or show the returned status, and uiControl again decides which view class is
 * embedded.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.LayoutRelative;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;
import com.pelvazo.app.client1471151.view.ContentShowView;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask<Object, Object, Object> {
	private Context   context = null;
	private ActionInfo   actionItem = null;
	private ContentHolder innerItem = null;
	private Intent			      intent = null;
	private ProgressDialog progressDialog = null;
	private PageDetail   htmlPage = null;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private int launchMode  = 0;
	private String actionParam = "";
			
	public HtmlPageLoadTask(Context parentContext, ActionInfo actionItem, Intent ignoredIntent, String actionParam,
			int launchMode, ContentHolder innerItem,
			LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		context    = parentContext;
		this.actionItem = actionItem;
		// The intent argument is ignored; a new intent is built in onPostExecute only when the
		// load succeeds and launchMode is non-negative.
		intent     = null;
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
	
	private PageDetail loadHtmlPage () {
		try
		{
			// uiControl 3 and 301 use getContentPage and 2 uses getContentShow, all with an empty
			// sourceId and a fixed width of 200; every other value sizes the request to the
			// screen.
			switch(this.actionItem.uiControl) {
			case 3:
				this.htmlPage = AppUtils.getContentPage(this.context, this.actionItem.zid, this.actionItem.actionId, "",
						this.actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, this.actionItem, true);
				break;
			case 301:
				this.htmlPage = AppUtils.getContentPage(this.context, this.actionItem.zid, this.actionItem.actionId, "",
						this.actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, this.actionItem, true);
				break;
			case 2:
				this.htmlPage = AppUtils.getContentShow(this.context, this.actionItem.zid, this.actionItem.actionId, "",
						this.actionItem.actionParam + this.actionParam, 1, 0, "", "", 200, this.actionItem, true);
				break;
			// The default path needs the context to be an Activity, because the screen width is
			// read through its window manager.
			default:
				DisplayMetrics metrics = new DisplayMetrics();
				((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
				
				// A 40-pixel margin is taken off the screen width, so 720 gives 680. Only an exact
				// 0, which a 40-pixel-wide screen would give, falls back to 280.
				int width = metrics.widthPixels - 40;
				if(width==0) width = 280;
				
				// Comes from the private "htmlshow" preferences, defaults to 0 when unset, and is
				// passed as the loader's optimize argument.
				int optimizeNeed = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
				this.htmlPage = AppUtils.getContentShow(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId,
						this.actionItem.actionParam + this.actionParam, 1, optimizeNeed, "", "", width, this.actionItem, false);
			}
		} catch (Exception e) {
			// On failure htmlPage stays null, so onPostExecute neither launches nor embeds and
			// only dismisses the spinner.
			e.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.showResultDialog((Activity)this.context, e.getMessage(), null);	
		}
		
		return htmlPage;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return this.loadHtmlPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		PageDetail listInfo = (PageDetail)result;
			
		// A non-null page whose status failed drops to the else-if and has its return code shown
		// in a result dialog.
		if (this.htmlPage != null && this.htmlPage.statusInfo.success) {
			if(this.launchMode >= 0) {

				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("HtmlPageInfo", this.htmlPage);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				
				// setFlags replaces any flags; without back support the opened screen is left out
				// of the history stack.
				if(!this.actionItem.uiBack)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				
				// 0 starts plainly and 1 returns a result to the calling Activity under request
				// code 60234; other non-negative values start nothing.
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
				// The embedded view follows the same codes as the loader: 2 gets
				// CommodityDetailPageView, 3 WeiboDetailPageView, 301 PersonDetailPageView, and
				// anything else ContentShowView. Each needs the context to be a BaseActivity.
				switch(this.actionItem.uiControl) {
				case 2:
					CommodityDetailPageView commodityView = new CommodityDetailPageView(this.context);
					commodityView.setLayoutParams(this.layoutParams);
					commodityView.bind((BaseActivity)this.context, this.actionItem, this.htmlPage);
					this.layout.addView(commodityView);
					break;
				case 3:
					WeiboDetailPageView weiboView = new WeiboDetailPageView(this.context);
					weiboView.setLayoutParams(this.layoutParams);
					weiboView.bind((BaseActivity)this.context, this.actionItem, this.htmlPage);
					this.layout.addView(weiboView);
					break;
				case 301:
					PersonDetailPageView personView = new PersonDetailPageView(this.context);
					personView.setLayoutParams(this.layoutParams);
					personView.bind((BaseActivity)this.context, this.actionItem, this.htmlPage);
					this.layout.addView(personView);
					break;
				default:
					ContentShowView showView = new ContentShowView(this.context);
					showView.setLayoutParams(this.layoutParams);
					showView.setup((BaseActivity)this.context, this.actionItem, this.htmlPage);
					this.layout.addView(showView);
				}
			}
		}
		else if(this.htmlPage != null)			
			ActionLauncher.showResultDialog((Activity)this.context, this.htmlPage.statusInfo.returnCode, this.htmlPage.statusInfo);
		
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
