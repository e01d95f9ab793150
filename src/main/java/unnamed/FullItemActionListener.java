/*
 * Opens the action chooser for a category row that has more than one action, passing the row's
 * whole action list to ActionLauncher.
 */
package unnamed;

import android.view.View;

final class FullItemActionListener implements View.OnClickListener {
	private FullListAdapter adapter;

	private CategoryItem item;

	FullItemActionListener(FullListAdapter parent, CategoryItem item) {
		adapter = parent;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.chooseAction(adapter.activity, item.actionItems, null);
	}
}
