package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

/**
 * 模块页中单个内容(图片、文字、拼图、标签)的点击: 执行其默认动作
 */
public final class ImageTextClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ContentCard item;

	public ImageTextClickListener(ModulePageLayout layout, ContentCard item) {
		this.layout = layout;
		this.item = item;
	}

	public final void onClick(View v) {
		// Cards without actions ignore the tap.
		if (item.actionItems == null || item.actionItems.size() <= 0) {
			return;
		}
		// Falls back to the first action when none is marked default.
		ActionInfo action = (ActionInfo) item.actionItems.get(0);
		for (int i = 0; i < item.actionItems.size(); i++) {
			if (((ActionInfo) item.actionItems.get(i)).defaultAction) {
				action = (ActionInfo) item.actionItems.get(i);
				break;
			}
		}
		// With several actions the card travels in a ContentHolder; a single action is launched
		// without one.
		if (item.actionItems.size() > 1) {
			ContentHolder holder = new ContentHolder(true, null, item);
			ActionLauncher.launchAction(ModulePageLayout.getLayoutContext(layout), action, holder);
		} else {
			ActionLauncher.launchAction(ModulePageLayout.getLayoutContext(layout), action, (ContentHolder) null);
		}
	}
}
