package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardUpdater;
import unnamed.MapInfoView;
import unnamed.StoreInfo;

/*
 * 地图标注的信息卡片：图片、名称、交通、地址、电话（点击拨号）
 */
public class MapCardActivity extends BaseActivity {
	private Handler handler = new Handler();
	private StoreInfo mapItem;
	private ImageView mapImage;
	private TextView titleText;
	private TextView distanceText;
	private TextView addressText;
	private TextView phoneText;
	private RelativeLayout infoLayout;
	private int mapWidth;
	private int mapHeight;

	/**
	 * Static accessors take the activity as an argument instead of being instance methods.
	 */
	public static StoreInfo getMapItem(MapCardActivity activity) {
		return activity.mapItem;
	}

	public static int getMapWidth(MapCardActivity activity) {
		return activity.mapWidth;
	}

	public static int getMapHeight(MapCardActivity activity) {
		return activity.mapHeight;
	}

	public static ImageView getMapImage(MapCardActivity activity) {
		return activity.mapImage;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static ImageView setMapImage(MapCardActivity activity, ImageView mapImage) {
		activity.mapImage = mapImage;
		return mapImage;
	}

	public static TextView getTitleText(MapCardActivity activity) {
		return activity.titleText;
	}

	public static TextView setTitleText(MapCardActivity activity, TextView titleText) {
		activity.titleText = titleText;
		return titleText;
	}

	public static TextView getDistanceText(MapCardActivity activity) {
		return activity.distanceText;
	}

	public static TextView setDistanceText(MapCardActivity activity, TextView distanceText) {
		activity.distanceText = distanceText;
		return distanceText;
	}

	public static TextView getAddressText(MapCardActivity activity) {
		return activity.addressText;
	}

	public static TextView setAddressText(MapCardActivity activity, TextView addressText) {
		activity.addressText = addressText;
		return addressText;
	}

	public static TextView getPhoneText(MapCardActivity activity) {
		return activity.phoneText;
	}

	public static TextView setPhoneText(MapCardActivity activity, TextView phoneText) {
		activity.phoneText = phoneText;
		return phoneText;
	}

	public static RelativeLayout getInfoLayout(MapCardActivity activity) {
		return activity.infoLayout;
	}

	public static RelativeLayout setInfoLayout(MapCardActivity activity, RelativeLayout infoLayout) {
		activity.infoLayout = infoLayout;
		return infoLayout;
	}

	// 图片占满屏宽，高为宽的一半
	public static void updateSize(MapCardActivity activity) {
		// Needs screenWidth set and mapImage assigned through setMapImage first, otherwise this
		// throws.
		activity.mapWidth = activity.screenWidth;
		// Integer division, for example 720 gives 360 and 721 also gives 360.
		activity.mapHeight = activity.screenWidth / 2;
		ViewGroup.LayoutParams params = activity.mapImage.getLayoutParams();
		params.width = activity.mapWidth;
		params.height = activity.mapHeight;
		activity.mapImage.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The mapitem extra must be a serialized StoreInfo. It is null if the extra is missing.
		mapItem = (StoreInfo) getIntent().getSerializableExtra("mapitem");
		mainView.removeAllViews();
		mainView.addView(new MapInfoView(this, this));
		// Posted rather than run directly, so it runs after onCreate returns and the view added
		// above is in place.
		handler.post(new MapCardUpdater(this));
	}

}
