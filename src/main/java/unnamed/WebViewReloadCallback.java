/*
 * Callback that refreshes the activity header with the inner web view's current title, passing
 * null as the second argument.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class WebViewReloadCallback implements VoidCallback {
    private InnerWebView webView;

    public WebViewReloadCallback(InnerWebView innerWebView) {
        webView = innerWebView;
    }

    @Override
    public final void execute() {
        InnerWebView.getActivity(webView).updateHeader(InnerWebView.getTitle(webView), null);
    }
}
