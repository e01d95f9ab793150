// Stand-in for PhoneGap/Cordova 2's DroidGap host activity: shows the app's page in appView (a CordovaWebView); no cordova.js bridge.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {
	protected CordovaWebView appView;

	public void init() {
		appView = new CordovaWebView(this);
		setContentView(appView);
	}

	/**
	 * Call init() first; DroidGap's own loadUrl runs init itself when appView is null.
	 */
	public void loadUrl(String url) {
		appView.loadUrl(url);
	}

	public Context getContext() {
		return this;
	}
}
