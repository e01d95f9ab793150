// Stand-in for PhoneGap/Cordova 2's Plugin base class: a native plugin with its host (ctx) and URL hook.
package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public abstract class Plugin {
	public CordovaInterface ctx;

	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	// return true to stop the web view from loading the URL
	public boolean onOverrideUrlLoading(String url) {
		return false;
	}
}
