/*
 * Bundle callback that saves the shared map view's instance state into the bundle it is given.
 */
package unnamed;

import android.os.Bundle;

import com.pelvazo.app.client1471151.view.CListMapView;

public final class MapSaveStateCallback implements BundleCallback {

	public MapSaveStateCallback(CListMapView mapView) {
	}

	@Override
	public final void handleBundle(Bundle bundle) {
		CListMapView.getSharedMapView().onSaveInstanceState(bundle);
	}
}
