package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class InnerWebViewForwardClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerWebViewForwardClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when there is no forward history.
        if (InnerWebView.getWebView(webView).canGoForward()) {
            InnerWebView.getWebView(webView).goForward();
        }
    }
}
