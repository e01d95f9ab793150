package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ActionView;

final class ActionErrorRetryListener implements
		DialogInterface.OnClickListener {
	private ActionErrorDialog errorDialog;

	ActionErrorRetryListener(ActionErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retry shows the progress dialog first, then reruns the load task on a new background
		// thread.
		ActionView.getProgressDialog(errorDialog.owner.view).show();
		new Thread(ActionView.getLoadTask(errorDialog.owner.view))
				.start();
	}
}
