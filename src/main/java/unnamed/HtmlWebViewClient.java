/*
 * Web view client for the HTML screen. It cancels pages with SSL errors and reports load errors as
 * toasts on the activity's handler. It pushes visited URLs onto the activity's history, and after
 * each page it updates the title, syncs cookies and starts a PageLoadTask. Link clicks go to
 * AppUtils.handleUrl first; only links it leaves unhandled load in the web view.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.R;

public final class HtmlWebViewClient extends WebViewClient {
	
	final HtmlModeActivity activity;
	
	public HtmlWebViewClient(HtmlModeActivity activity) {

		this.activity = activity;
	}
	
	@Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		
        // Cancelling means a page with any certificate error is never shown.
        handler.cancel();
    }
    
    /**
     * 网络错误时显示提示
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	
    	// Posting to the activity's handler shows the toast on that handler's thread instead of
    	// the web view callback.
    	activity.handler.post(new ErrorToastRunnable(this, description));
    	
    }
    
	@Override
    public final void doUpdateVisitedHistory(WebView view,String url,boolean isReload)
    {
    	// Jump pages on the API host are not recorded
    	if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiHelper.getApiUrl(view.getContext(),"")))
    	{
    		// The entry is a LabeledFlag holding the URL together with false and true.
    		activity.history.push(new LabeledFlag(url,false,true));
    	}
    }
    
	@Override
	public final void onPageFinished(WebView view, String url) {
		
		// Lifts any image blocking, so images load once the page is finished.
		view.getSettings().setBlockNetworkImage(false);
		
		// With a fixed title, both the window title and the stored title field are left untouched.
		if(!activity.info.fixedTitle)
		{
			if(null != view.getTitle())
			{
				// The page title is parsed as HTML, so entities and tags in it render as text.
				activity.setTitle(Html.fromHtml(view.getTitle()));
			}
			else
			{
				activity.setTitle(R.string.app_name);
			}
			
			// This stores the raw title, which may be null when the app name was shown instead.
			activity.title = view.getTitle();
		}
		
		// Writes cookies from this page to storage.
		CookieSyncManager.getInstance().sync();
		
		(new PageLoadTask(activity, url, 0)).execute(new Object[0]);
		
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		// Returning false lets the web view load the link itself; true means the app has taken the
		// link.
		UrlResult result = AppUtils.handleUrl(activity, url);
		if (result.unhandled) 
		{

			// the web view opens the link itself: the bridge serves only the app's own pages
			ApiHelper.bridgeFor(view, url, new HtmlModeHelper(activity));
			super.shouldOverrideUrlLoading(view, url);
			return false;

		} else if (result.type == UrlActionType.ACTIONGROUP) {
			// An action-group result carries a numeric group id and is sent back through handleUrl
			// as "actionitems:" plus that id. For example, a value of 7 becomes "actionitems:7"; a
			// non-numeric value throws NumberFormatException.
			int groupId = Integer.parseInt(result.value);
			AppUtils.handleUrl(activity, "actionitems:" + groupId);
			return true;
		}
		return true;
	}

}
