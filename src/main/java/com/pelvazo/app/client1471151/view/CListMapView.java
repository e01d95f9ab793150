/*
 * Hosts a map page with a my-location layer and a location button, tied into the host activity
 * through callbacks. setup blocks swiping on the activity's main view, creates the
 * application-wide map manager on first use, looks up the map, its controller and the button, and
 * builds a location client with a listener plus an overlay fed from a LocationData. It then posts
 * further setup to the handler, asks the activity to update its header and registers five
 * callbacks with the activity. The map view and its container are static fields shared by every
 * instance, so getSharedMapView returns the map from the latest setup.
 */
package com.pelvazo.app.client1471151.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapItemizedOverlay;
import unnamed.MapLocationListener;
import unnamed.MapPauser;
import unnamed.MapLocationToggleClickListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupRunnable;
import unnamed.MapStateRestorer;
import unnamed.PageContent;

/*
 * 地图显示类
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static, so each setup overwrites it and all instances and static callers see the last one
	 * assigned.
	 */
	private static MapView sharedMapView = null;
	private PageContent paging = new PageContent();
	// 地图控制器
	private MapController mapController = null;
	// 覆盖图对象
	private MapItemizedOverlay markerOverlay = null;
	private Handler handler = new Handler();
	/**
	 * -1 until setCurrentIndex stores a value.
	 */
	private int currentIndex = -1;
	private BaseActivity activity;
	private LocationClient locationClient;
	/**
	 * Created with the view and registered on the location client in setup.
	 */
	private MapLocationListener locationReceiver = new MapLocationListener(this);
	// 我的位置
	private MyLocationOverlay locationOverlay = null;
	private LocationData locationData = null;
	// 刷新位置按钮
	private ImageView locateButton;

	// 标签列表
	private List points = new ArrayList();
	// 是否定位成功
	private boolean located = false;

	/**
	 * Static like sharedMapView; only setMapContainer assigns it, and it stays null until then.
	 */
	private static View mapContainer = null;

	// 构造
	public CListMapView(Context context) {
		super(context);
		// 初始化内容框架
		inflate(context, R.layout.map, this);

	}

	public static int setCurrentIndex(CListMapView listMapView, int currentIndex) {
		listMapView.currentIndex = currentIndex;
		return currentIndex;
	}

	public static View setMapContainer(View mapContainer) {
		CListMapView.mapContainer = mapContainer;
		return mapContainer;
	}

	// 获取地图
	public static MapView getSharedMapView() {
		return sharedMapView;
	}

	// 获取翻页配置
	public static PageContent getPaging(CListMapView listMapView) {
		return listMapView.paging;
	}

	public static MapItemizedOverlay setMarkerOverlay(
			CListMapView listMapView, MapItemizedOverlay markerOverlay) {
		listMapView.markerOverlay = markerOverlay;
		return markerOverlay;
	}

	public static boolean setLocated(CListMapView listMapView, boolean located) {
		listMapView.located = located;
		return located;
	}

	public static View getMapContainer() {
		return mapContainer;
	}

	public static MapController getMapController(CListMapView listMapView) {
		return listMapView.mapController;
	}

	public final void setup(BaseActivity activity, PageContent paging) {
		this.activity = activity;
		this.paging = paging;
		// 将ViewPager设置为不可滑动
		this.activity.mainView.setTouchable(false);
		// 初始化百度地图管理器
		MyApplication app = (MyApplication) this.activity.getApplication();
		// The manager is kept on the application object, so it is built and initialised once and
		// later setups reuse it.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this.activity.getApplication());
			app.mapManager.init(app.mapKey, new MapGeneralListener());
		}

		sharedMapView = (MapView) findViewById(R.id.bmapView);
		// The controller is taken from the map view just found, so this must come after that
		// lookup.
		mapController = sharedMapView.getController();
		locateButton = (ImageView) findViewById(R.id.locationButton);

		locationClient = new LocationClient(this.activity);
		locationClient.registerLocationListener(locationReceiver);
		// 实例化一个地位Overlay，当手机定位成功后可在地图上显示
		locationOverlay = new MyLocationOverlay(sharedMapView);
		// getLocationData hands out this same object, and the overlay was given it as its data.
		locationData = new LocationData();
		locationOverlay.setData(locationData);
		// 添加定位图层
		sharedMapView.getOverlays().add(locationOverlay);
		sharedMapView.refresh();

		// The rest of the map setup is posted, so it runs on the handler's thread after setup
		// returns.
		handler.post(new MapSetupRunnable(this));
		// 加载数据
		this.activity.updateHeader(this.paging);
		locateButton.setOnClickListener(new MapLocationToggleClickListener(this));
		this.activity.registerCallback(new MapPauser(this));
		this.activity.registerCallback(new MapResumeCallback(this));
		this.activity.registerCallback(new MapDestroyCallback(this));
		this.activity.registerCallback(new MapSaveStateCallback(this));
		this.activity.registerCallback(new MapStateRestorer(this));

	}

	public static BaseActivity getActivity(CListMapView listMapView) {
		return listMapView.activity;
	}

	public static MapItemizedOverlay getMarkerOverlay(
			CListMapView listMapView) {
		return listMapView.markerOverlay;
	}

	public static List getPoints(CListMapView listMapView) {
		return listMapView.points;
	}

	public static boolean isLocated(CListMapView listMapView) {
		return listMapView.located;
	}

	public static LocationClient getLocationClient(CListMapView listMapView) {
		return listMapView.locationClient;
	}

	/**
	 * Builds fresh options with GPS on and cached fixes off and applies them to the view's
	 * location client; setup must have created that client first, or this call throws a
	 * NullPointerException.
	 */
	public static void configureLocationOption(CListMapView listMapView) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// 坐标系类型 此处设置为百度坐标系
		option.setCoorType("bd09ll");
		// 定位时间间隔 5000ms
		option.setScanSpan(5000);
		// 定位优先级
		option.setPriority(0);
		// 禁止启用缓存定位
		option.disableCache(true);
		listMapView.locationClient.setLocOption(option);

	}

	public static MyLocationOverlay getLocationOverlay(CListMapView listMapView) {
		return listMapView.locationOverlay;
	}

	public static ImageView getLocateButton(CListMapView listMapView) {
		return listMapView.locateButton;
	}

	public static Handler getHandler(CListMapView listMapView) {
		return listMapView.handler;
	}

	public static LocationData getLocationData(CListMapView listMapView) {
		return listMapView.locationData;
	}

	public static int getCurrentIndex(CListMapView listMapView) {
		return listMapView.currentIndex;
	}

}
