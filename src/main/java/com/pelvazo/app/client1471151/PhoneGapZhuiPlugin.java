package com.pelvazo.app.client1471151;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.UrlResult;
import unnamed.UrlActionType;
import unnamed.AppUtils;

/**
 * Cordova plugin registered by PhoneGap. It takes over every URL change in the web view.
 */
public class PhoneGapZhuiPlugin extends Plugin {
 static String TAG = "PhoneGapZhuiPlugin";

 public PhoneGapZhuiPlugin() {
  AppUtils.logError(TAG, "PhoneGapZhuiPlugin init");
 }
 
	/**
	 * Called when the url of the webview changes.
	 *
	 * @param url           The URL that is being changed to.
	 * @return              Return false to allow the URL to load, return true to prevent the URL from loading.
	 */
	@Override
	public boolean onOverrideUrlLoading(String url) {
		
		// The method always returns true, so the web view never loads a URL itself. For an action
		// group, the value must parse as an integer; for example, "7" is forwarded as
		// "actionitems:7".
		UrlResult action = AppUtils.handleContextUrl(ctx.getContext(), url);
		if (action.type == UrlActionType.ACTIONGROUP) {
			int actionId = Integer.parseInt(action.value);
			AppUtils.handleContextUrl(ctx.getContext(), "actionitems:" + actionId);
		}
		return true;
	}
	
	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		// Ignores action and args and always answers OK with an empty message.
		PluginResult.Status status = PluginResult.Status.OK;
		AppUtils.logError(TAG, "org.apache.cordova.api.PluginResult execute");
		return new com.phonegap.api.PluginResult(status, "");
	}
}
