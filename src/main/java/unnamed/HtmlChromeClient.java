/*
 * Web chrome client for the HTML screen. It replaces JavaScript alerts with a native dialog whose
 * single button confirms the alert result. The base client passed in goes to the parent
 * constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.R;

public final class HtmlChromeClient extends BaseWebChromeClient {

	private HtmlModeActivity activity;

	public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient baseClient) {

		super(baseClient);
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {

		AlertDialog.Builder alert = new AlertDialog.Builder(activity)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close,new HtmlAlertConfirmListener(this, result));
		// The dialog cannot be dismissed without the button, so the JsResult is always confirmed
		// and the page's script does not stay blocked.
		alert.setCancelable(false);
		alert.create();
		alert.show();

		// Returning true tells the web view that this client handles the alert, so no default
		// alert is shown.
		return true;
	}

}
