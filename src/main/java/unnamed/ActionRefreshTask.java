package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

final class ActionRefreshTask implements Runnable {
	private ActionSubmitRunnable owner;
	private PersonDetailResult item;

	ActionRefreshTask(ActionSubmitRunnable owner, PersonDetailResult item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		owner.view.showChoiceDialog(item);
		ActionView.setBusy(owner.view, Boolean.valueOf(true));
	}
}
