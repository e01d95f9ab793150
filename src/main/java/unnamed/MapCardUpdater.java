/*
 * Fills the map card's views from the activity's current map item. It expects MapInfoView to have
 * registered the image view, text views and phone row on the activity first, because every step
 * reads them back through MapCardActivity's static getters.
 */
package unnamed;

import com.pelvazo.app.client1471151.MapCardActivity;

/**
 * 
 * 地图卡片更新器。
 */
public final class MapCardUpdater implements Runnable {

	/**
	 * 地图卡片活动。
	 */
	final MapCardActivity activity;
	
	/**
	 * 初始化地图卡片更新器。
	 * @param mapCardActivity 地图卡片活动。
	 */
	public MapCardUpdater(MapCardActivity mapCardActivity) {
		this.activity = mapCardActivity;
	}

	/**
	 * 更新卡片。
	 */
	public void run() {
		// The picture URL is rewritten to the map image view's current width and height before
		// loading, and the activity's default image is passed along with it.
		this.activity.imageLoader.loadImage(
				activity,
				AppUtils.buildResizedImageUrl(this.activity,
						MapCardActivity.getMapItem(this.activity).picture,
						MapCardActivity.getMapWidth(this.activity),
						MapCardActivity.getMapHeight(this.activity)), 
						MapCardActivity.getMapImage(this.activity),
						this.activity.defaultImage, 0, 0, null, 0);
		MapCardActivity.getTitleText(this.activity).setText(
				MapCardActivity.getMapItem(this.activity).title);
		MapCardActivity.getAddressText(this.activity).setText(
				MapCardActivity.getMapItem(this.activity).address);
		// The distance label shows the item's vehicle field.
		MapCardActivity.getDistanceText(this.activity).setText(
				MapCardActivity.getMapItem(this.activity).vehicle);
		MapCardActivity.getPhoneText(this.activity).setText(
				MapCardActivity.getMapItem(this.activity).telephone);
		// Tapping the phone row dials the item's telephone number through DialClickListener.
		MapCardActivity.getInfoLayout(this.activity).setOnClickListener(
				new DialClickListener(this));
		this.activity.updateHeader(MapCardActivity.getMapItem(this.activity).title, null);
	}
}
