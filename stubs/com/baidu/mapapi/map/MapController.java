// Stand-in for the Baidu map SDK's MapController: keeps centre and zoom; no map is rendered.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;
	private int zoom;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public void enableClick(boolean enable) {
	}

	// moves at once and sends the message that the SDK sends when the animation ends
	public void animateTo(GeoPoint point, Message message) {
		this.center = point;
		if (message != null) {
			message.sendToTarget();
		}
	}
}
