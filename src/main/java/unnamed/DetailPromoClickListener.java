/*
 * Launches the owner item stored on the detail view when the enabled goods info button is tapped.
 * The item is read at click time.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class DetailPromoClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	DetailPromoClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {

		ActionLauncher.executeAction(this.updater.activity,
				CommodityDetailPageView.getOwnerItem(this.updater.detailView), null);
	}
}
