// Stand-in for the Baidu map SDK's MyLocationOverlay: holds the shown location; nothing is drawn.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
