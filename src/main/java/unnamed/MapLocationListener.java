/*
 * Receives location fixes and ignores a null fix. Each fix copies latitude, longitude, radius and
 * direction into the map view's location data, pushes that data to the location overlay, refreshes
 * the shared map and animates to the fix. The animation is handed message 1 obtained from the map
 * view's handler.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pelvazo.app.client1471151.view.CListMapView;

public final class MapLocationListener implements BDLocationListener{
    private CListMapView mapView;

	public MapLocationListener(CListMapView listMapView) {
		mapView = listMapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		
		CListMapView.getLocationData(mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = location.getRadius();
		CListMapView.getLocationData(mapView).direction = location.getDerect();
		CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));

		CListMapView.getSharedMapView().refresh();

		// Coordinates are scaled by 1E6 to integer microdegrees, for example 31.2 gives 31200000.
		CListMapView.getMapController(mapView).animateTo(new GeoPoint(
				(int) (CListMapView.getLocationData(mapView).latitude * 1E6), (int) (CListMapView.getLocationData(mapView).longitude * 1E6)),
				CListMapView.getHandler(mapView).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
		return;
	}

}
