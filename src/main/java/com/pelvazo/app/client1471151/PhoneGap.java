/*
 * Hosts a Cordova web view set up from a WebOptions object in the launching intent, then loads the
 * intent's "url" extra. onCreate applies window flags and requestWindowFeature before
 * super.init(), since a window feature must be requested before content is added. The custom
 * plugin is registered after init creates appView and before loadUrl. The back key walks back
 * through web history and, once no history is left, asks whether to exit.
 */
package com.pelvazo.app.client1471151;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.CancelResultListener2;
import unnamed.ExitAppListener;
import unnamed.WebOptions;

public class PhoneGap extends DroidGap {

	private WebOptions webModeInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webModeInfo = (WebOptions) this.getIntent().getSerializableExtra(
				"WebModeInfo");
		// Requires the "WebModeInfo" extra; without it webModeInfo is null and this line throws.
		if (webModeInfo.fullScreen) {
			// 保证全屏，且“标题”不会被显示。
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.ready2load);
		}
		// Landscape wins when both fixLandscape and fixPortrait are set; with neither set,
		// orientation is left to the system.
		if (webModeInfo.fixLandscape) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (webModeInfo.fixPortrait) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.init();
		// Maps the service name that page scripts use to the plugin's class name.
		appView.pluginManager.addService("PhoneGapZhuiPlugin",
				"com.pelvazo.app.client1471151.PhoneGapZhuiPlugin");
		super.loadUrl(this.getIntent().getStringExtra("url"));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any exception in this block is swallowed, so resume always completes, including when
		// requestWindowFeature is refused because content already exists.
		try {
			if (this.getString(R.string.AnalyticsType).equals("1")) {
				NdAnalytics.onStartSession(this);
			}
			if (webModeInfo.fullScreen) {
				// 当应用切入到后台再切回前台时，保证全屏，且“标题”不会被显示。
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} 
	        } catch (Exception ex) {
        } 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
			// When there is no history left, a dialog answers the key: ensure goes to
			// ExitAppListener and cancel goes to CancelResultListener2. The method then returns
			// false without calling super.
			if (!appView.canGoBack()) {
				// 显示对话框
				AlertDialog.Builder b = new AlertDialog.Builder(PhoneGap.this).setIcon(
						R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5).setPositiveButton(
								R.string.ensure, new ExitAppListener(this))
						.setNegativeButton(R.string.cancel,
								new CancelResultListener2(this));
				b.show();

				return false;
			} else {
				appView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
