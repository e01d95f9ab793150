/*
 * Web view client for ContentShowView that routes link taps through AppUtils.handleUrl, keeps the
 * view's back stack, forward stack and forward button in step, and reports page errors as toasts.
 * shouldOverrideUrlLoading records whether the web view will load the link itself, and
 * doUpdateVisitedHistory reads that flag to decide whether to push a back-stack entry. When a page
 * finishes, image loading is switched back on and a PageLoadTask is started for the page's URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView view;
	private PageDetail actionGroup;
	public ContentWebViewClient(ContentShowView view, PageDetail actionGroup) {
		this.view = view;
		this.actionGroup = actionGroup;
		
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load instead of letting it proceed.
		handler.cancel();
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		ContentShowView.getUiHandler(this.view).post(new WebErrorToast(this, description));
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) { 
		AppUtils.logDebug("ZhuiDebug", "onPageStarted:"+url);				
	}	

	@Override
	public final void doUpdateVisitedHistory(final WebView view, String url, boolean isReload) {
		if(!isReload) {
			// A new navigation that is not a reload discards the forward history.
			ContentShowView.getForwardStack(this.view).clear();
			
			if(ContentShowView.isHistoryNavigation(this.view)) {
				// Jump pages on the app's own server are not kept in the back history
				if(!(url.indexOf("Jump.aspx?")>=0 && (url.startsWith(ApiHelper.getApiUrl(view.getContext(), ""))))) {
					ContentShowView.getBackStack(this.view).push(new LabeledFlag(url,false,true));
				}				
			}
		}	
	}
 
	@Override
	public final void onPageFinished(WebView webView, String url) {
		AppUtils.logDebug("ZhuiDebug", "onPageFinished");	
		// HtmlLoader blocks network images before loading the HTML, and they are allowed again
		// here once the page is done.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The forward button shows the locked icon when the forward stack has at most one entry
		// and the web view itself cannot go forward.
		if(ContentShowView.getForwardStack(this.view).size()<=1 && !ContentShowView.getWebView(this.view).canGoForward()) {
			ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.button_icon_browserforward_lock);
		}else {
			ContentShowView.getForwardButton(this.view).setImageResource(R.drawable.button_icon_browserforward);		
		}
		
		new PageLoadTask(ContentShowView.getActivity(this.view), url, 0).execute(new Object[0]);

		super.onPageFinished(webView, url);
	}
 
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		UrlResult result = AppUtils.handleUrl(ContentShowView.getActivity(this.view), url);
		// This flag is set before the web view navigates, so doUpdateVisitedHistory records only
		// the links the web view loads itself.
		ContentShowView.setHistoryNavigation(this.view, result.unhandled.booleanValue());
		if(result.shouldOverride)
		{
			if(!result.url.equals(""))
				ContentShowView.setUrl(this.view, result.url);
			if(!result.target.equals(""))
				ContentShowView.setLoadedUrl(this.view, result.target);
			new Thread(view.loadRunnable).start();
			ContentShowView.getUiHandler(this.view).post(new ScrollToTopToast(this));
		}
		else if(result.type==UrlActionType.ACTION)
		{
			// The parsed index is checked against the list size. With three action items, a value
			// of "2" runs item 2 and a value of "3" does nothing.
			if(actionGroup.actionItems.size()>Integer.parseInt(result.value))
			{
				ActionInfo actionInfo = actionGroup.actionItems.get(Integer.parseInt(result.value));
				ActionLauncher.executeAction(ContentShowView.getActivity(this.view), actionInfo, null);
			}		
		}		else
		{
			if(result.unhandled) {
				// the web view opens the link itself: the bridge serves only the app's own pages
				ApiHelper.bridgeFor(webView, url, new ContentShowHelper(this.view));
				super.shouldOverrideUrlLoading(webView, url);
				return false;
			}
			else if(result.type==UrlActionType.ACTIONGROUP)
			{
				int index = Integer.parseInt(result.value);
				AppUtils.handleUrl(ContentShowView.getActivity(this.view), "actionitems:" + index);
				return true;
			}
		}		
		return true;
	}
 
}
