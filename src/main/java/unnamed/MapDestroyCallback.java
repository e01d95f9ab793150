/*
 * Pause callback that stops the location client if one exists and then destroys the static shared
 * map view.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListMapView;

public final class MapDestroyCallback implements PauseCallback {

	private CListMapView mapView;

	public MapDestroyCallback(CListMapView listMapView) {
		mapView = listMapView;
	}

	@Override
	public final void pause() {
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getSharedMapView().destroy();
	}
}
