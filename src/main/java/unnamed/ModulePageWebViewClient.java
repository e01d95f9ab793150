package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvazo.app.client1471151.view.ModulePageView;

// links in a module page's HTML: app links run as actions, web links load in place
public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView view;

	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		// Pages with certificate errors are not loaded.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Network images are turned on once the page finishes.
		webView.getSettings().setBlockNetworkImage(false);
		// Every finished url is checked for a jump link carrying an action.
		new PageLoadTask(ModulePageView.getActivity(this.view), url, 0).execute(new Object[0]);
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		UrlResult result = AppUtils.handleUrl(ModulePageView.getActivity(this.view), url);
		// Unhandled urls load in the web view; handled ones never navigate, and an action group is
		// reopened as an actionitems: url.
		if (result.unhandled) {
			return false;
		} else if (result.type == UrlActionType.ACTIONGROUP) {
			AppUtils.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + result.value);
		}
		return true;
	}
}
