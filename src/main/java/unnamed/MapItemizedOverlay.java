/*
 * A map overlay of item markers. The constructor adds a marker to the map view's point list for
 * each NewsItem that has both coordinates, keeping the matching items in the same order so that a
 * marker index selects its item. A first tap on a marker shows the shared popup container above it
 * with the item title and records that marker as current. A second tap on the current marker runs
 * the item's default action, and a tap elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pelvazo.app.client1471151.MapCardActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListMapView;

import java.util.ArrayList;

public final class MapItemizedOverlay extends ItemizedOverlay {

	private CListMapView mapView;
	private ArrayList items;
	private GeoPoint[] points;
	private TextView title;

	public MapItemizedOverlay(CListMapView listMapView, Drawable drawable, ArrayList items,
			MapView mapView) {
		super(drawable, mapView);
		this.mapView = listMapView;
		this.items = new ArrayList(); // the items that have a marker, in the markers' order
		// The array is sized to all items, so entries for items without coordinates stay null.
		points = new GeoPoint[items.size()];

		for (int i = 0; i < this.points.length; i++) {
			if (!(((NewsItem)items.get(i)).cardObject.mapListItem.latitude.equals("")) && !(((NewsItem)items.get(i)).cardObject.mapListItem.longitude.equals(""))) {
				// Degrees are scaled to integer microdegrees for GeoPoint, for example 39.9
				// becomes 39900000; a coordinate that cannot be parsed throws
				// NumberFormatException.
				points[i] = new GeoPoint((int) (1E6 * Double.parseDouble(((NewsItem)items.get(i)).cardObject.mapListItem.latitude)), (int) (1E6 * Double
						.parseDouble(((NewsItem)items.get(i)).cardObject.mapListItem.longitude)));
				CListMapView.getPoints(listMapView).add(new OverlayItem(points[i], "", ""));
				this.items.add(items.get(i));
			}
		}
	}

	@Override
	protected final boolean onTap(int index) {

		// A tap on the marker whose popup is already showing runs an action instead of showing the
		// popup again.
		if (CListMapView.getCurrentIndex(mapView) == index) {
			NewsItem item = (NewsItem) items.get(CListMapView.getCurrentIndex(mapView));

			if ((item.actionItems != null) && (item.actionItems.size() > 0)) {
				// The first action flagged defaultAction wins; if none is flagged, the first
				// action is used.
				ActionInfo action = item.actionItems.get(0);
				for (int i = 0; i < item.actionItems.size(); i++) {
					if (item.actionItems.get(i).defaultAction) {
						action = item.actionItems.get(i);
						break;
					}
				}
				if (action != null) {
					// Resetting the index means the next tap on this marker shows the popup again
					// instead of acting.
					CListMapView.setCurrentIndex(mapView, -1);
					// Action type 16 opens MapCardActivity in a new task with the item's map data;
					// all other types go through ActionLauncher.
					if (action.actionType == 16) {
								Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
								intent.putExtra("isExtends", true);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putSerializable("mapitem", item.cardObject.mapListItem);
								intent.putExtras(bundle);
								CListMapView.getActivity(mapView).startActivity(intent);
						return true;

					} else {
						ActionLauncher.executeAction(CListMapView.getActivity(mapView), action, null);
					}
				}
			}
		} else {
			// The popup is anchored at the marker's point; index is used for both the map view's
			// point list and items, which the constructor filled together.
			GeoPoint point = ((OverlayItem) CListMapView.getPoints(mapView).get(index)).getPoint();
			CListMapView.getSharedMapView().updateViewLayout(CListMapView.getMapContainer(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));

			CListMapView.getMapContainer().setVisibility(View.VISIBLE);

			title = ((TextView) CListMapView.getMapContainer().findViewById(R.id.title));
			title.setText(((NewsItem) items.get(index)).cardObject.mapListItem.title);
			CListMapView.setCurrentIndex(mapView, index);

		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint geopoint, MapView mapView) {
		// Any tap on the map hides the popup before the default tap handling runs.
		CListMapView.getMapContainer().setVisibility(View.GONE);
		return super.onTap(geopoint, mapView);
	}

}
