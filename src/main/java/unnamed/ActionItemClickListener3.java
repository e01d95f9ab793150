package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionItemClickListener3 implements
		DialogInterface.OnClickListener {
	private CharSequence[] labels;
	private StatusInfo status;
	private ActionView view;

	public ActionItemClickListener3(ActionView view,
			StatusInfo status, CharSequence[] labels) {
		this.view = view;
		this.status = status;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// entries: suggested actions, then retry (when allowed), last one closes
		if (which < this.status.suggestActionItems.size()) {
			// Example: with 2 suggested actions and retry allowed, labels has 4 entries; index 0
			// or 1 runs that action, 2 retries, 3 closes.
			ActionLauncher.executeAction(ActionView.getActivity(view),
					this.status.suggestActionItems.get(which),
					null);
		} else if ((which == this.status.suggestActionItems.size())
				&& (!this.status.noRetry)) {
			ActionView.getProgressDialog(view).show();
			new Thread(ActionView.getLoadTask(view)).start();
		} else if (which == this.labels.length - 1) {
			ActionView.getActivity(view).finish();
		}
	}
}
