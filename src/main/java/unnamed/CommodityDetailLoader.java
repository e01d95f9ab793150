package unnamed;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

/**
 * Loads the commodity detail page again and shows it in the view.
 */
public final class CommodityDetailLoader implements Runnable {

	final CommodityDetailPageView view;

	public CommodityDetailLoader(final CommodityDetailPageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Returns at once if a load for this view is already running.
		if (CommodityDetailPageView.isStarted(this.view))
			return;
		CommodityDetailPageView.setStarted(this.view, true);
		final BaseActivity activity = CommodityDetailPageView.getActivity(this.view);
		final ActionInfo action = CommodityDetailPageView.getGoodsItem(this.view);
		try {
			final PageDetail detail = CommodityDetailPageView.setDetailInfo(this.view, AppUtils.getContentShow(activity, action.zid,
					action.actionId, "", action.actionParam, 1, 0, "", "", 200, action, true));
			// The flag is cleared and the loading dialog dismissed before the result is checked,
			// so every path ends the load.
			CommodityDetailPageView.setStarted(this.view, false);
			CommodityDetailPageView.getLoadingDialog(this.view).dismiss();
			if (!detail.statusInfo.success) {
				// Dialogs go through the view's handler, so they show on its thread and not on the
				// one running this loader.
				CommodityDetailPageView.getPostHandler(this.view).post(new Runnable() {
					@Override
					public void run() {
						view.showOptionsDialog(activity, detail.statusInfo);
					}
				});
				return;
			}
			this.view.setUI(activity, detail.cObject.taobaoItem);
		} catch (Exception e) {
			e.printStackTrace();
			// The failure path does the same cleanup before posting the error dialog.
			CommodityDetailPageView.setStarted(this.view, false);
			CommodityDetailPageView.getLoadingDialog(this.view).dismiss();
			CommodityDetailPageView.getPostHandler(this.view).post(new DetailErrorDialog(this, e));
		}
	}
}
