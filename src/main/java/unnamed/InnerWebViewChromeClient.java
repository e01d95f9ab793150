package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.pelvazo.app.client1471151.view.InnerWebView;

// lets a page's file input pick a file; FileChooserResultListener hands the pick back (request code 1)
public final class InnerWebViewChromeClient extends BaseWebChromeClient {
    private InnerWebView webView;

    public InnerWebViewChromeClient(InnerWebView webView, WebChromeClient base) {
        super(base);
        this.webView = webView;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Stored before the picker starts so the result for request code 1 can be handed back.
        InnerWebView.setUploadMessage(webView, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is offered; acceptType and capture are not used.
        intent.setType("*/*");
        InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, null), 1);
    }
}
