// Stand-in for PhoneGap/Cordova 2's PluginResult: a plugin's answer to a JavaScript call.
package org.apache.cordova.api;

public class PluginResult {
	private final Status status;
	private final String message;

	/**
	 * Only OK is defined here; Cordova's Status has more values.
	 */
	public enum Status {
		OK
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}
}
