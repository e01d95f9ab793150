/*
 * Resume callback that restarts loading of the CommodityDetailPageView, passing the view's own
 * activity to startLoading.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

public final class DetailRetryListener implements ResumeCallback {
	private CommodityDetailPageView view;
	public DetailRetryListener(CommodityDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void resume() {
		CommodityDetailPageView.startLoading(this.view, CommodityDetailPageView.getActivity(this.view));
	}
}
