/*
 * Runnable that shows a long toast joining the app's "wrong" string, a colon and a web error
 * description. It is posted by HtmlWebViewClient to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.R;

final class ErrorToastRunnable implements Runnable {

	private HtmlWebViewClient owner;
	private String message;

	ErrorToastRunnable(HtmlWebViewClient owner, String description) {

		this.owner = owner;
		this.message = description;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.activity,
				owner.activity.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
