/*
 * Click handler for a ModuleAdapter row. It picks the card's first action flagged defaultAction,
 * or the first action when none is flagged, and launches it through ActionLauncher. A card with no
 * actions does nothing.
 */
package unnamed;

import android.view.View;

final class ItemClickListener3 implements View.OnClickListener {
	private ModuleAdapter adapter;
	private ContentCard item;

	ItemClickListener3(ModuleAdapter adapter, ContentCard item) {
		this.adapter = adapter;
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
		// With several actions, the card is wrapped in a ContentHolder and passed along. A single
		// action gets a null holder. Example: of three actions where the second is default, the
		// second is launched with the holder.
		if (item.actionItems.size() > 1) {
			ContentHolder holder = new ContentHolder(true, null, item);
			ActionLauncher.launchAction(adapter.context, action, holder);
		} else if (item.actionItems.size() == 1 && action != null) {
			ActionLauncher.launchAction(adapter.context, action, (ContentHolder) null);
		}
	}
}
