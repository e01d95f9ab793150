package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

final class ActionRefreshTask implements Runnable {
	private ActionSubmitRunnable owner;
	private StatusInfo item;

	ActionRefreshTask(ActionSubmitRunnable owner, StatusInfo item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		owner.view.showChoiceDialog(item);
		ActionView.setBusy(owner.view, Boolean.valueOf(true));
	}
}
