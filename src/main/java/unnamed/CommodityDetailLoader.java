package unnamed;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

/**
 * Loads the commodity detail page again and shows it in the view.
 */
public final class CommodityDetailLoader implements Runnable {

	final CommodityDetailPageView data;

	public CommodityDetailLoader(final CommodityDetailPageView view) {
		this.data = view;
	}

	@Override
	public void run() {
		if (CommodityDetailPageView.isStarted(this.data))
			return;
		CommodityDetailPageView.setStarted(this.data, true);
		final BaseActivity activity = CommodityDetailPageView.getActivity(this.data);
		final ActionInfo action = CommodityDetailPageView.getGoodsItem(this.data);
		try {
			final PageDetail detail = CommodityDetailPageView.setDetailInfo(this.data, AppUtils.getContentShow(activity, action.zid,
					action.actionId, "", action.actionParam, 1, 0, "", "", 200, action, true));
			CommodityDetailPageView.setStarted(this.data, false);
			CommodityDetailPageView.getLoadingDialog(this.data).dismiss();
			if (!detail.statusInfo.success) {
				CommodityDetailPageView.getPostHandler(this.data).post(new Runnable() {
					@Override
					public void run() {
						data.showOptionsDialog(activity, detail.statusInfo);
					}
				});
				return;
			}
			this.data.setUI(activity, detail.cObject.taobaoItem);
		} catch (Exception e) {
			e.printStackTrace();
			CommodityDetailPageView.setStarted(this.data, false);
			CommodityDetailPageView.getLoadingDialog(this.data).dismiss();
			CommodityDetailPageView.getPostHandler(this.data).post(new DetailErrorDialog(this, e));
		}
	}
}
