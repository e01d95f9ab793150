package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionItemClickListener3 implements
		DialogInterface.OnClickListener {
	private CharSequence[] labels;
	private StatusInfo item;
	private ActionView view;

	public ActionItemClickListener3(ActionView view,
			StatusInfo item, CharSequence[] labels) {
		this.view = view;
		this.item = item;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// entries: suggested actions, then retry (when allowed), last one closes
		if (which < this.item.suggestActionItems.size()) {
			ActionLauncher.executeAction(ActionView.getActivity(view),
					(ActionInfo) this.item.suggestActionItems.get(which),
					null);
		} else if ((which == this.item.suggestActionItems.size())
				&& (!this.item.noRetry)) {
			ActionView.getProgressDialog(view).show();
			new Thread(ActionView.getLoadTask(view)).start();
		} else if (which == this.labels.length - 1) {
			ActionView.getActivity(view).finish();
		}
	}
}
