/*
 * InnerWebViewClient.onPageFinished posts this to the UI handler, and it reaches the inner web
 * view through the client's webView field.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.InnerWebView;

// updates the forward button icon and the page title after a page has loaded
final class ForwardButtonUpdateRunnable implements Runnable {
    private InnerWebViewClient client;

    ForwardButtonUpdateRunnable(InnerWebViewClient webViewClient) {
        client = webViewClient;
    }

    @Override
    public final void run() {
        // The locked icon appears only when the forward stack holds at most one entry and the
        // WebView cannot go forward.
        if (InnerWebView.getForwardStack(client.webView).size() <= 1 && !InnerWebView.getWebView(client.webView).canGoForward()) {
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            InnerWebView.getForwardButton(client.webView).setImageResource(R.drawable.button_icon_browserforward);
        }

        // onPageFinished has already replaced a null title with an empty string.
        InnerWebView.getActivity(client.webView).updateHeader(InnerWebView.getTitle(client.webView), null);
    }
}
