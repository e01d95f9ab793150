package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ContentShowView;

/**
 * Asks the user before opening a download URL with a view intent.
 */
public final class DownloadStartListener2 implements DownloadListener {

	/**
	 * Enclosing content view object.
	 */
	final ContentShowView view;

	/**
	 * Construct the listener with content view.
	 * 
	 * @param view
	 *            Enclosing content view object.
	 */
	public DownloadStartListener2(final ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		// Nothing is downloaded here. After the user confirms, the URL goes to a view intent; user
		// agent, MIME type and length are ignored.
		new AlertDialog.Builder(ContentShowView.getActivity(this.view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(
						ContentShowView.getActivity(this.view).getString(R.string.warnstring3))
				.setPositiveButton(R.string.ensure,
						new OpenUrlDialogListener(this, url))
				.setNegativeButton(R.string.cancel,
						new EmptyCancelDialogListener(this)).show();
	}
}
