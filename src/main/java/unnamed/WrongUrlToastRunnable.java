/*
 * InnerWebViewClient.onReceivedError posts this, so the toast is built on the UI handler's thread.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.InnerWebView;

// shows the WebView error description as a toast
final class WrongUrlToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String description;

    WrongUrlToastRunnable(InnerWebViewClient webViewClient, String description) {
        client = webViewClient;
        this.description = description;
    }

    @Override
    public final void run() {
        // The text is the localized wrong string, then a colon, then the description reported by
        // the WebView.
        String text = InnerWebView.getActivity(client.webView).getString(R.string.wrong) + ": " + description;
        // LENGTH_LONG shows the message for the longer of the two standard durations.
        Toast.makeText(InnerWebView.getActivity(client.webView), text, Toast.LENGTH_LONG).show();
    }
}
