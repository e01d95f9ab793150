/*
 * Launches the related item stored on the detail view when the remark area is tapped. The item is
 * read at click time, not when the listener is created.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class DetailActionClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	DetailActionClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {

		ActionLauncher.executeAction(this.updater.activity,
				CommodityDetailPageView.getRelatedItem(this.updater.detailView), null);
	}
}
