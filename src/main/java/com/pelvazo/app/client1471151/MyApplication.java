package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 应用对象：保存全局实例、微信接口、百度地图管理器，并记录打开的Activity以便退出时全部关闭.
 */
public class MyApplication extends Application {

	public static MyApplication instance;

	public static IWXAPI wxApi;

	// 完整版标志，只有首页配置为HTML/PhoneGap模式时置为true
	public static boolean fullVersion = false;

	public BMapManager mapManager;

	public String mapKey;

	/**
	 * Holds only activities that called registerActivity. Each is removed when it is destroyed.
	 */
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so anything started below, and every activity, can reach
		// MyApplication.instance.
		instance = this;
		// the web view clients sync their cookies after each page
		CookieSyncManager.createInstance(this);
		mapKey = getString(R.string.MapKey);
		// 支持微信时注册到微信
		if (getString(R.string.WX).equals("1")) {
			wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WXAppID));
			wxApi.registerApp(getString(R.string.WXAppID));
		}
		// 销毁的Activity不再留在列表中
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}
			public void onActivityStarted(Activity activity) {
			}
			public void onActivityResumed(Activity activity) {
			}
			public void onActivityPaused(Activity activity) {
			}
			public void onActivityStopped(Activity activity) {
			}
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	public void registerActivity(Activity activity) {
		// There is no duplicate check, so registering the same activity twice adds it twice.
		activities.add(activity);
	}

	/**
	 * 关闭所有打开过的Activity
	 */
	public void exitApp() {
		// finish() does not destroy at once, so the destroy callbacks that remove entries come
		// after this loop.
		for (Activity activity : activities) {
			if (!activity.isFinishing())
				activity.finish();
		}
		// Clears every entry now, without waiting for those callbacks.
		activities.clear();
	}
}
