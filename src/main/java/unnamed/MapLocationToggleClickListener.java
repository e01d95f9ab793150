package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.CListMapView;

/**
 * OnClickListener that posts a task to the map view's handler.
 */
public final class MapLocationToggleClickListener implements View.OnClickListener {

	/**
	 * The enclosing map view object.
	 */
	final CListMapView mapView;

	/**
	 * Construct the OnClickListener for the map view.
	 * 
	 * @param view
	 *            Enclosing map view object.
	 */
	public MapLocationToggleClickListener(final CListMapView view) {
		this.mapView = view;
	}

	@Override
	public void onClick(final View v) {
		// Posted to the map view's handler, so the toggle runs after the click returns, on that
		// handler's thread.
		CListMapView.getHandler(this.mapView).post(
				new MapLocationToggleRunnable(this));
	}

}
