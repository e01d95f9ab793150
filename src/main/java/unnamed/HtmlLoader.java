/*
 * Loads the HTML built by ContentShowView.buildPageHtml into the view's web view with an empty
 * base URL. Network images stay blocked until ContentWebViewClient.onPageFinished allows them
 * again.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ContentShowView;

public final class HtmlLoader implements Runnable {
	private ContentShowView view;
	public HtmlLoader(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		try {
			ContentShowView.getWebView(this.view).getSettings().setBlockNetworkImage(true);
			AppUtils.logDebug("ZhuiDebug", "ReadyLoadData");

			ContentShowView.getWebView(this.view).loadDataWithBaseURL("", ContentShowView.buildPageHtml(this.view), "text/html", "utf-8", "");
			AppUtils.logDebug("ZhuiDebug", "StartLoadData");
		} catch(Exception e){
			
		}		

	}
}
