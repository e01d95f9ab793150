package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

final class ActionRefreshTask implements Runnable {
	private ActionSubmitRunnable owner;
	private StatusInfo status;

	ActionRefreshTask(ActionSubmitRunnable owner, StatusInfo status) {
		this.owner = owner;
		this.status = status;
	}

	@Override
	public final void run() {
		owner.view.showChoiceDialog(status);
		ActionView.setBusy(owner.view, Boolean.valueOf(true));
	}
}
