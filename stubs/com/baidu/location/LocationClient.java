// Stand-in for the Baidu location SDK's LocationClient (a device): it starts and stops, but the device has no fix to report.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private boolean started;
	private BDLocationListener listener;
	private LocationClientOption option;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void requestLocation() {
	}
}
