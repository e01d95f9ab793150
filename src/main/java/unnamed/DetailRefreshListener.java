/*
 * Callback that, when executed, updates the activity header from the detail info held by the
 * CommodityDetailPageView.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

public final class DetailRefreshListener implements VoidCallback {
	private CommodityDetailPageView view;
	public DetailRefreshListener(CommodityDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void execute() {
		CommodityDetailPageView.getActivity(this.view).updateHeader(CommodityDetailPageView.getDetailInfo(this.view));
	}
}
