/*
 * Opens the share screen for the shown goods. It passes the view's goods item, the bundle's title
 * and its first picture URL as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ShareActivity;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {

	private DetailPageUpdater updater;

	ShareClickListener(final DetailPageUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(final View v) {
				
		final Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updater.detailView),
					
				ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getGoodsItem(this.updater.detailView));
		intent.putExtra("Title", updater.data.goodsInfo.title);
		// An empty pictures array sends an empty image URL instead of reading index 0.
		intent.putExtra("ImageURL", updater.data.goodsInfo.pictures.length > 0 ? updater.data.goodsInfo.pictures[0] : "");
		CommodityDetailPageView.getActivity(updater.detailView).startActivity(intent);		
	}
}
