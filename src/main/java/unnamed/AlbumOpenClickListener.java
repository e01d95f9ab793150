/*
 * Opens the album screen when the goods picture is tapped. It passes the detail view's picture URL
 * array as "piclist" and sets "isExtends" to true. The URLs are read at click time, so they match
 * the most recent load.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.AlbumActivity;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class AlbumOpenClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	AlbumOpenClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updater.detailView),
				AlbumActivity.class);

		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPicUrls(this.updater.detailView));
		CommodityDetailPageView.getActivity(this.updater.detailView).startActivity(intent);
	}
}
