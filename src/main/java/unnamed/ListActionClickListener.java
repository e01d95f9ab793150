package unnamed;

import android.view.View;

final class ListActionClickListener implements View.OnClickListener {
	private ListItemAdapter holder;
	private CategoryItem item;
	ListActionClickListener(ListItemAdapter holder, CategoryItem item) {
		this.holder = holder;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ActionLauncher.chooseAction(this.holder.activity, this.item.actionItems, null);
	}
}
