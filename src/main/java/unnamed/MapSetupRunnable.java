/*
 * Sets up the list map. It centres the map on the first paged item that has coordinates, sets zoom
 * and controls, and adds a marker overlay built from the paged items and points. Finally it
 * attaches a hidden popup container to the shared map view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListMapView;

public final class MapSetupRunnable implements Runnable {

	private CListMapView mapView;
	
	public MapSetupRunnable(final CListMapView view) {
		this.mapView = view;
	}
	
	@Override
	public void run() {

		// Centre on the first item that has a position.
		GeoPoint point = null;
		// The loop stops at the first store whose latitude and longitude are both non-empty. If
		// there is none, no centre is set.
		for (int i = 0; (point == null) && (i < CListMapView.getPaging(this.mapView).cItems.size()); i++) {
			final StoreInfo store = ((NewsItem) CListMapView.getPaging(this.mapView).cItems
					.get(i)).cardObject.mapListItem;
			// The coordinates become integer microdegrees, for example "31.5" becomes 31500000.
			if (!store.latitude.equals("") && !store.longitude.equals(""))
				point = new GeoPoint(
						(int) (Double.parseDouble(store.latitude) * 1E6),
						(int) (Double.parseDouble(store.longitude) * 1E6));
		}

		CListMapView.getMapController(this.mapView).setZoom(14);
		if (point != null)
			CListMapView.getMapController(this.mapView).setCenter(point);
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getSharedMapView().setBuiltInZoomControls(true);

		final Drawable drawable = this.mapView.getResources().getDrawable(
				R.drawable.map_mark);

		// A drawable draws nothing until its bounds are set, so the marker gets its intrinsic size
		// before the overlay uses it.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setMarkerOverlay(this.mapView,
				new MapItemizedOverlay(this.mapView
						, drawable, CListMapView.getPaging(this.mapView).cItems, CListMapView
						.getSharedMapView()));
		CListMapView.getSharedMapView().getOverlays()
				.add(CListMapView.getMarkerOverlay(this.mapView));
		// The overlay joins the map before its items are added, and the refresh afterwards redraws
		// the map so the markers appear.
		CListMapView.getMarkerOverlay(this.mapView).addItem(CListMapView.getPoints(this.mapView));
		CListMapView.getSharedMapView().refresh();

		CListMapView.setMapContainer(CListMapView.getActivity(this.mapView)
				.getLayoutInflater().inflate(R.layout.map_popview, null));

		CListMapView.getSharedMapView().addView(
				CListMapView.getMapContainer(),
				new MapView.LayoutParams(
						MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, null,
						0));
		// The popup container starts hidden and takes no space on the map.
		CListMapView.getMapContainer().setVisibility(View.GONE);
	}
}
