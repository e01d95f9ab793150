// Stand-in for PhoneGap/Cordova 2's CordovaWebView: a WebView with JavaScript on whose page loads are offered to the plugins first.
package org.apache.cordova;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(DroidGap ctx) {
		super(ctx);
		pluginManager = new PluginManager(ctx);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return pluginManager.onOverrideUrlLoading(url);
			}
		});
	}
}
