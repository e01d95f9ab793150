// Stand-in for PhoneGap's old-name PluginResult (Cordova 2 keeps it as a subclass of org.apache.cordova.api.PluginResult).
package com.phonegap.api;

public class PluginResult extends org.apache.cordova.api.PluginResult {
	public PluginResult(Status status, String message) {
		super(status, message);
	}
}
