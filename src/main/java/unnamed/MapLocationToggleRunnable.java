/*
 * Flips the located flag of the owning listener's map view and applies the new state. Turning it
 * on starts the location client if needed, reconfigures its options, requests a fix, enables the
 * compass and shows the on icon. Turning it off stops the client if it is running, disables the
 * compass and shows the off icon.
 */
package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListMapView;

final class MapLocationToggleRunnable implements Runnable {
	private MapLocationToggleClickListener owner;
	MapLocationToggleRunnable(MapLocationToggleClickListener mapRefreshClickListener) {
		owner = mapRefreshClickListener;
	}

	@Override
	public final void run() {
		CListMapView.setLocated(owner.mapView, !CListMapView.isLocated(owner.mapView));
		if (CListMapView.isLocated(owner.mapView)) {
			// The isStarted checks keep start and stop from being called on a client that is
			// already in that state.
			if (!CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).start();
			}
			CListMapView.configureLocationOption(owner.mapView);
			CListMapView.getLocationClient(owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(owner.mapView).enableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
		} else {
			if (CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).stop();
			}
			CListMapView.getLocationOverlay(owner.mapView).disableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
		}
	}
}
