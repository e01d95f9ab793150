package unnamed;

import android.app.AlertDialog;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.ActionView;

final class ActionErrorDialog implements Runnable {
	private Exception error;
	final ActionSubmitRunnable owner;

	ActionErrorDialog(ActionSubmitRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(
					ActionView.getActivity(owner.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new ActionErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new ActionErrorCloseListener(this))
					.show();
			// Passes true to the owning view's setBusy once the dialog is up; if building or
			// showing the dialog throws, this step is skipped too.
			ActionView.setBusy(owner.view, Boolean.valueOf(true));
		} catch (Exception e1) {
		}
	}
}
