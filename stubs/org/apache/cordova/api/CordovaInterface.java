// Stand-in for PhoneGap/Cordova 2's CordovaInterface: what a plugin sees of its host activity.
package org.apache.cordova.api;

import android.content.Context;

public interface CordovaInterface {
	Context getContext();
}
