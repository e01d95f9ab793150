/*
 * Click handler for a ModuleListAdapter row. It chooses the first action marked defaultAction,
 * falling back to the first action, and hands it to ActionLauncher. Cards with a null or empty
 * action list are ignored.
 */
package unnamed;

import android.view.View;

final class ModuleClickListener implements View.OnClickListener {
	private ModuleListAdapter owner;
	private ContentCard item;

	ModuleClickListener(ModuleListAdapter owner, ContentCard item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actionItems == null || item.actionItems.size() <= 0) {
			return;
		}
		ActionInfo action = (ActionInfo) item.actionItems.get(0);
		for (int i = 0; i < item.actionItems.size(); i++) {
			if (((ActionInfo) item.actionItems.get(i)).defaultAction) {
				action = (ActionInfo) item.actionItems.get(i);
				break;
			}
		}
		// Multi-action cards send a ContentHolder wrapping the card; a single-action card sends a
		// null holder. Example: two actions, none default, launch the first with the holder.
		if (item.actionItems.size() > 1) {
			ContentHolder holder = new ContentHolder(true, null, item);
			ActionLauncher.launchAction(owner.context, action, holder);
		} else if (item.actionItems.size() == 1 && action != null) {
			ActionLauncher.launchAction(owner.context, action, (ContentHolder) null);
		}
	}
}
