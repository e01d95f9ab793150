package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: main shows the stub server's home, a tap runs the item's action, an unanswered load offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	@Test
	public void homeShowsCatalogAndBottomBarAndTapStartsItsAction() {
		main activity = Launch.start();
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.catall).getVisibility());
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(15, grid.getAdapter().getCount());
		assertEquals("News", text(grid, 0));
		GridView bar = (GridView) activity.findViewById(R.id.BottomBar);
		assertEquals(3, bar.getAdapter().getCount());
		assertEquals("About", text(bar, 0));
		assertEquals(activity.getString(R.string.option), text(bar, 2));

		grid.performItemClick(row(grid, 13), 13, 13);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(501, started.getIntExtra("ActionID", 0));
		assertEquals("http://127.0.0.1:8765/files/about.html", started.getStringExtra("SourceID"));
	}

	@Test
	public void unansweredServerShowsRetryDialogAndRetryLoadsHome() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int deadPort = socket.getLocalPort();
		socket.close();
		ProxySelector saved = ProxySelector.getDefault();
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", deadPort)));
		main activity;
		try {
			activity = Launch.start();
		} finally {
			ProxySelector.setDefault(saved);
		}
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the loader posts it after it stops loading
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Launch.idleUntilLoaded(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
	}

	private static String text(GridView grid, int position) {
		return ((TextView) row(grid, position).findViewById(R.id.ItemText)).getText().toString();
	}
}
