package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.open;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvazo.app.client1471151.view.CListMapView;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import org.json.JSONObject;
import unnamed.MapItemizedOverlay;
import unnamed.NewsItem;
import unnamed.PageContent;
import unnamed.StoreInfo;

/** uiControl 10 shows the list as markers on the map, a marker opens its card; uiControl 11 fetches a result on a shake. */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Test
	public void mapListPlacesAMarkerPerItemAndAMarkerOpensItsCard() throws Exception {
		BaseActivity screen = open(1, 107, 10);
		CListMapView map = (CListMapView) screen.mainView.getChildAt(0);
		assertEquals(2, CListMapView.getPoints(map).size());
		// onTap is not public, so it is called by reflection, the way a tap on the marker would
		// call it.
		Method tap = MapItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		tap.setAccessible(true);
		// Marker 1 is the "Harbour store".
		tap.invoke(CListMapView.getMarkerOverlay(map), 1); // first tap: the marker's name in the bubble
		assertEquals("Harbour store", ((TextView) CListMapView.getMapContainer().findViewById(R.id.title)).getText().toString());
		tap.invoke(CListMapView.getMarkerOverlay(map), 1); // second tap: its card
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), started.getComponent().getClassName());

		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Harbour store", card.titleView.getText().toString());
		assertEquals("8 Harbour Street", ((TextView) card.findViewById(R.id.addressText)).getText().toString());
		card.findViewById(R.id.layout_phone).performClick();
		assertEquals("tel:020-0000001", shadowOf(card).getNextStartedActivity().getDataString());
	}

	@Test
	public void aStoreWithoutAPositionGetsNoMarkerAndTheOtherMarkersOpenTheirOwnStores() throws Exception {
		BaseActivity screen = open(1, 107, 10);
		// Setting up a map over an empty list must not fail.
		new CListMapView(screen).setup(screen, new PageContent()); // a list with no stores
		shadowOf(Looper.getMainLooper()).idle();
		PageContent stores = new PageContent();
		// The map item has a title but no position, so it must get no marker.
		stores.cItems.add(new NewsItem(new JSONObject("{\"Title\":\"Depot\",\"CObject\":{\"CType\":10,\"MapListItem\":{\"Title\":\"Depot\"}}}")));
		stores.cItems.addAll(CListMapView.getPaging((CListMapView) screen.mainView.getChildAt(0)).cItems);
		CListMapView map = new CListMapView(screen);
		map.setup(screen, stores);
		shadowOf(Looper.getMainLooper()).idle();
		// Three stores but only two markers: Depot is left out.
		assertEquals(2, CListMapView.getPoints(map).size());
		Method tap = MapItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		tap.setAccessible(true);
		// Index 1 still opens the "Harbour store" although Depot now comes first in the list, so
		// markers count only the stores that have a position.
		tap.invoke(CListMapView.getMarkerOverlay(map), 1);
		assertEquals("Harbour store", ((TextView) CListMapView.getMapContainer().findViewById(R.id.title)).getText().toString());
		tap.invoke(CListMapView.getMarkerOverlay(map), 1);
		assertEquals("Harbour store", ((StoreInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra("mapitem")).title);
	}

	@Test
	public void aShakePastTheThresholdFetchesAndShowsAResult() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer must be registered before the screen opens, so the screen finds one
		// when it looks for it.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity screen = open(1, 108, 11);
		View result = screen.findViewById(R.id.shakelayout2);
		TextView name = (TextView) screen.findViewById(R.id.goodsname);

		// A phone lying still: gravity only, on z. This is the first reading.
		move(sensors, accelerometer, 0f, 0f, 9.8f);
		move(sensors, accelerometer, 4f, 0f, 9.8f); // below the threshold
		assertEquals(View.GONE, result.getVisibility());
		move(sensors, accelerometer, 25f, 0f, 9.8f); // a shake
		assertEquals(View.VISIBLE, result.getVisibility());
		waitUntil(() -> name.getText().length() > 0);
		// The result is one of two goods, so either name is accepted.
		assertTrue(name.getText().toString(), name.getText().toString().matches("Demo tea set|Green tea 250 g"));
		// The price must be the one of either of those goods.
		assertTrue(((TextView) screen.findViewById(R.id.goodsprice)).getText().toString().matches("¥(99|39)"));
	}

	private static void move(SensorManager sensors, Sensor accelerometer, float x, float y, float z) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, y, z }).build());
	}
}
