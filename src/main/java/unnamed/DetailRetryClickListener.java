/*
 * Retries the detail load from an error dialog button. It shows the loading dialog first, then
 * starts the view's load task on a new thread, so the click handler returns at once.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class DetailRetryClickListener implements
DialogInterface.OnClickListener {

	private DetailErrorDialog holder;

	DetailRetryClickListener(final DetailErrorDialog holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		CommodityDetailPageView.getLoadingDialog(this.holder.owner.view).show();
		new Thread(CommodityDetailPageView
				.getLoadTask(this.holder.owner.view)).start();
	}
}
