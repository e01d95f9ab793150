/*
 * Callback that forwards resume to the static shared map view each time execute runs.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CListMapView;

public final class MapResumeCallback implements VoidCallback {
    public MapResumeCallback(CListMapView mapView) {

	}

	@Override
	public final void execute() {
        CListMapView.getSharedMapView().onResume();

    }
}
