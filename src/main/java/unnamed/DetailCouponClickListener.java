/*
 * Launches the current goods item stored on the detail view when the enabled buy button is tapped.
 * The item is read at click time.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class DetailCouponClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	DetailCouponClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {

		ActionLauncher.executeAction(this.updater.activity,
				CommodityDetailPageView.getCurrentItem(this.updater.detailView), null);
	}
}
