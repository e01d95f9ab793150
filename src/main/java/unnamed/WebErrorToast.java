/*
 * Posted by ContentWebViewClient when a page fails to load. It shows a long toast with the
 * localized error word, a colon and the web view's error description.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

final class WebErrorToast implements Runnable {
	private ContentWebViewClient client;
	private String message;
	WebErrorToast(ContentWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}
	@Override
	public final void run() {
		Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.wrong)+": "+message, 
				Toast.LENGTH_LONG).show();
	}
}
