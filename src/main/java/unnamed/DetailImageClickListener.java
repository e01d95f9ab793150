/*
 * Launches the selected shop item stored on the detail view when the go-to-shop button is tapped.
 * The item is read at click time.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class DetailImageClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	DetailImageClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {
		
		ActionLauncher.executeAction(this.updater.activity,
				CommodityDetailPageView.getSelectedItem(this.updater.detailView), null);
	}
}
