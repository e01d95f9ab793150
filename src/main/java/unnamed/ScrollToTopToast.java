/*
 * Posted to the UI handler after an in-app link starts a reload. It scrolls the web view back to
 * the top and shows a long loading toast.
 */
package unnamed;

import android.widget.Toast;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

final class ScrollToTopToast implements Runnable {
	private ContentWebViewClient client;
	ScrollToTopToast(ContentWebViewClient client) {
		this.client = client;
	}
	@Override
	public final void run() {
		ContentShowView.getWebView(this.client.view).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.loadingstring3), Toast.LENGTH_LONG).show();
	}
}
