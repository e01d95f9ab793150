/*
 * Back button handler for the inner web view: it steps back in WebView history and refreshes the
 * forward icon, or closes the activity when there is no history.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public WebBackClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        if (InnerWebView.getWebView(webView).canGoBack()) {
            InnerWebView.getWebView(webView).goBack();
            // Uses the same rule as ForwardButtonUpdateRunnable: the icon is locked only if the
            // forward stack has at most one entry and the WebView cannot go forward.
            if (InnerWebView.getForwardStack(webView).size() <= 1 && !InnerWebView.getWebView(webView).canGoForward()) {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward_lock);
            } else {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.button_icon_browserforward);
            }
        } else {
            InnerWebView.getActivity(webView).finish();
        }
    }
}
