/*
 * Delivers a file chooser's activity result to the web view's pending upload callback, then clears
 * that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvazo.app.client1471151.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultHandler {
    private InnerWebView webView;

    public FileChooserResultListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void handleActivityResult(int requestCode, int responseCode, Intent intent) {
        // Only request code 1 with a pending callback is handled; any other result is ignored.
        if (requestCode == 1 && InnerWebView.getUploadMessage(webView) != null) {
            Uri result = null;
            // A cancelled result or a missing intent sends null, which still completes the pending
            // callback.
            if (intent != null && responseCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            InnerWebView.getUploadMessage(webView).onReceiveValue(result);
            InnerWebView.clearUploadMessage(webView, null);
        }
    }
}
