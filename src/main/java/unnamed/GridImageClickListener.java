package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private NewsItem item;

	GridImageClickListener(GridImageAdapter paramGridImageAdapter,
			NewsItem paramItemEntry) {
		this.adapter = paramGridImageAdapter;
		this.item = paramItemEntry;
	}

	@Override
	public final void onClick(View paramView) {
		if ((this.item.actionItems == null)
				|| (this.item.actionItems.size() <= 0))
			return;
		// the action flagged as default wins, otherwise the first one
		ActionInfo localActionInfo = (ActionInfo) this.item.actionItems.get(0);
		for (int i = 0; i < this.item.actionItems.size(); i++) {
			if (((ActionInfo) this.item.actionItems.get(i)).defaultAction) {
				localActionInfo = (ActionInfo) this.item.actionItems.get(i);
				break;
			}
		}
		if (localActionInfo != null) {
			ActionLauncher.executeAction(this.adapter.activity,
					localActionInfo, null);
		}

	}
}
