package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.InnerWebView;

// shows the WebView error description as a toast
final class WrongUrlToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String url;

    WrongUrlToastRunnable(InnerWebViewClient webViewClient, String description) {
        client = webViewClient;
        url = description;
    }

    @Override
    public final void run() {
        String templ = InnerWebView.getActivity(client.webView).getString(R.string.wrong) + ": " + url;
        Toast.makeText(InnerWebView.getActivity(client.webView), templ, Toast.LENGTH_LONG).show();
    }
}
