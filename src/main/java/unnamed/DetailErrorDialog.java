package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

/**
 * Shows the error of a failed commodity load with retry and close.
 */
final class DetailErrorDialog implements Runnable {

	final CommodityDetailLoader owner;
	private Exception error;

	DetailErrorDialog(final CommodityDetailLoader owner, final Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// Needs the UI thread, and the loader posts it through the view's handler. The close
		// button just dismisses the dialog.
		new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new DetailRetryClickListener(this))
				.setNegativeButton(R.string.close, null).show();
	}
}
