package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

final class ActionStatusDialogRunnable implements Runnable {
	private ActionSubmitRunnable owner;
	private StatusInfo status;

	ActionStatusDialogRunnable(ActionSubmitRunnable owner, StatusInfo status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public final void run() {
		// Shows a dialog, so it must run on the UI thread it is posted to.
		owner.view.showChoiceDialog(status);
		ActionView.setBusy(owner.view, Boolean.valueOf(true));
	}
}
