package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;

/**
 * Posted through the view's handler after a load throws; offers retry or close. Exceptions while
 * showing it are ignored.
 */
final class GridLoadErrorDialog implements Runnable {
	final GridLoadRunnable owner;
	private Exception error;

	GridLoadErrorDialog(GridLoadRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(
					CListGridImgTxtView.getActivity(owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new GridLoadClickListener(this))
					.setNegativeButton(R.string.close,
							new GridLoadErrorCloseListener(this))
					.show();
		} catch (Exception e) {
		}
	}
}
