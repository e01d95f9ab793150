package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * The page's script waits until confirm() or cancel() is called on this result.
	 */
	private final JsResult result;

	AlertConfirmListener(final AlertWebChromeClient2 client, final JsResult result) {
		this.result = result;
	}

	AlertConfirmListener(final AlertWebChromeClient client, final JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The "close" button confirms the alert, so the page's script goes on.
		result.confirm();
	}
}
