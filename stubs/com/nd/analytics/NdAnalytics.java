// Stand-in for the 91 (NetDragon) analytics SDK: session calls are accepted and nothing is sent.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
