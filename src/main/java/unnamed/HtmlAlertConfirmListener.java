/*
 * Dialog-button handler that confirms a pending JavaScript alert result; the chrome client that
 * creates it is not stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class HtmlAlertConfirmListener implements DialogInterface.OnClickListener {

	private JsResult result;

	HtmlAlertConfirmListener(HtmlChromeClient owner, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Confirming releases the page's script, which stays blocked until the alert's JsResult is
		// answered.
		result.confirm();
	}

}
