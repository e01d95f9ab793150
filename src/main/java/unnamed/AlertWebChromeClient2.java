package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

/**
 * Supports Javascript alert shown directly on Android.
 */
public final class AlertWebChromeClient2 extends BaseWebChromeClient {

	/**
	 * Enclosing content show view.
	 */
	private ContentShowView view;

	/**
	 * Construct the chrome client with content view.
	 * 
	 * @param view
	 *            Enclosing content show view.
	 * @param base
	 *            Base web client.
	 */
	public AlertWebChromeClient2(final ContentShowView view,
			final WebChromeClient base) {
		super(base);
		this.view = view;
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url,
			final String message, final JsResult result) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView
				.getActivity(this.view)).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close,
						new AlertConfirmListener(this, result));

		// The dialog cannot be cancelled, so it closes only through the close button, whose
		// listener receives the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here, so it shows no dialog of its
		// own.
		return true;
	}
}
