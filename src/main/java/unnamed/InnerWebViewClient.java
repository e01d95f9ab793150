/*
 * Handles page events for the WebView inside InnerWebView. It records visited URLs on the back
 * stack, refreshes the title and forward button after each load, and routes link clicks through
 * AppUtils.handleUrl. Work that touches views is posted to the InnerWebView's UI handler as
 * runnables, which read this client's webView field.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
    /**
     * Package-visible so that the posted runnables can reach the inner web view.
     */
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error description is shown as a toast from the UI handler.
        InnerWebView.getUiHandler(webView).post(new WrongUrlToastRunnable(this, description));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is skipped only when it contains Jump.aspx? and also starts with the API base URL;
        // every other URL is pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiHelper.getApiUrl(view.getContext(), ""))) {
            InnerWebView.getBackStack(webView).push(new LabeledFlag(url, false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Images may have been blocked for a re-render, as TextSizeChoiceListener does, so they
        // are allowed again once the page is done.
        view.getSettings().setBlockNetworkImage(false);

        InnerWebView.setTitle(webView, view.getTitle());
        // A page without a title is stored as an empty string, so header updates never receive
        // null.
        if (InnerWebView.getTitle(webView) == null) {
            InnerWebView.setTitle(webView, "");
        }

        InnerWebView.getUiHandler(webView).post(new ForwardButtonUpdateRunnable(this));

        // Flushes cookies to storage after each finished load.
        CookieSyncManager.getInstance().sync();

        new PageLoadTask(InnerWebView.getActivity(webView), url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult urlValue = AppUtils.handleUrl(InnerWebView.getActivity(webView), url);
        boolean result = false;
        // unhandled means AppUtils did not act on the URL.
        if (urlValue.unhandled) {
            // the web view opens the link itself: the bridge serves only the app's own pages
            ApiHelper.bridgeFor(view, url, new InnerWebViewJsBridge(webView));
            super.shouldOverrideUrlLoading(view, url);
        } else {
            // Returning true stops the WebView from loading a URL the app has handled itself.
            result = true;
            if (urlValue.type == UrlActionType.ACTIONGROUP) {
                // An action group value must be an integer string or parseInt throws: a value of
                // 12 becomes actionitems:12, which is passed back to handleUrl.
                int groupId = Integer.parseInt(urlValue.value);
                String actionUrl = (new StringBuilder("actionitems:")).append(groupId).toString();
                AppUtils.handleUrl(InnerWebView.getActivity(webView), actionUrl);
            }
        }
        return result;
    }
}
