/*
 * Handles the confirm button of the download prompt by handing the URL to whichever app can view
 * it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvazo.app.client1471151.view.ContentShowView;

final class OpenUrlDialogListener implements DialogInterface.OnClickListener {

	private DownloadStartListener2 listener;

	private String url;

	OpenUrlDialogListener(final DownloadStartListener2 listener, final String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		// An implicit ACTION_VIEW intent lets the system pick the app for the parsed URL.
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		ContentShowView.getActivity(this.listener.view).startActivity(
				intent);
	}
}
