package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class InnerWebViewRefreshClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public InnerWebViewRefreshClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        // Reloads whichever page is current.
        InnerWebView.getWebView(webView).reload();
    }
}
