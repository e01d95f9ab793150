package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.started;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.component.ImgTxtButton;
import com.pelvazo.app.client1471151.view.BaseView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: main shows the stub server's home, a tap runs the item's action, an unanswered load offers a retry, a web-mode home opens its web screen; the image-and-text button and the sliding view. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	@Test
	@Config(qualifiers = "w400dp")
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
		// With the 400 dp screen this is (400 − 40) / 4 = 90, even though the bar has only three
		// items.
		assertEquals((400 - 40) / 4, bar.getRequestedColumnWidth()); // as wide as the screen allows

		// Item 13 is the demo home's About entry, the website action 501.
		grid.performItemClick(row(grid, 13), 13, 13);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(501, started.getIntExtra("ActionID", 0));
		assertEquals("http://127.0.0.1:8765/files/about.html", started.getStringExtra("SourceID"));
	}

	@Test
	public void unansweredServerShowsRetryDialogAndRetryLoadsHome() throws Exception {
		// Every request is sent to a port where nothing answers, so the home load fails.
		main activity = TestServer.through(TestServer.deadPort(), Launch::start);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // the loader posts it after it stops loading
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The splash stays until a home has loaded.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The retry posts a new load. Idling runs it, and the next line waits until the home is
		// in.
		shadowOf(Looper.getMainLooper()).idle();
		Launch.idleUntilLoaded(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
	}

	@Test
	public void buttonFromALayoutKeepsItsIdAndBackgroundToItself() {
		ImgTxtButton button = new ImgTxtButton(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.id, "@+id/title").addAttribute(android.R.attr.background, "@drawable/mybutton").build());
		assertEquals(R.id.title, button.getId());
		// Only the button itself keeps the id and background; none of its children may copy them.
		for (int i = 0; i < button.getChildCount(); i++) {
			assertEquals(View.NO_ID, button.getChildAt(i).getId());
			assertNull(button.getChildAt(i).getBackground());
		}
	}

	@Test
	public void slidingViewCallsItsListenersWhenReleasedOverTheMenuOrSnappedToTheLastScreen() {
		Context context = RuntimeEnvironment.getApplication();
		BaseView view = new BaseView(context, null);
		// The menu is 100 of the 320 px width; the main area takes the rest.
		view.addView(new View(context), new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT)); // the menu
		view.addView(new View(context)); // the main area
		// Measured and laid out at 320×480 so the view knows where the menu and the main area lie.
		view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
		view.layout(0, 0, 320, 480);
		int[] calls = new int[2];
		view.setFinishActivityListener(() -> calls[0]++);
		view.setIsLastScreenListener(() -> calls[1]++);
		drag(view, 200, 300); // the whole menu shows
		assertEquals(1, calls[0]);
		drag(view, 200, 150); // half of it back: the view snaps to the main area
		assertEquals(1, calls[1]);
	}

	private static void drag(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		// A press, one move and a release at one height: a purely horizontal drag.
		view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** A web-mode home makes the app the full version for the rest of its process; the next test starts a new one. */
	@After
	public void notFullVersion() {
		MyApplication.fullVersion = false;
	}

	@Test
	public void webModeHomeOpensItsPageWhoseJumpLinkRunsItsActionOrPhoneGapOnTheBundledPage() throws Exception {
		String page = "http://127.0.0.1:8765/files/about.html";
		// Web mode 1 opens HtmlModeActivity on the given URL; web mode 2 opens PhoneGap on a
		// bundled file.
		Intent started = launchWebHome(1, page);
		assertEquals(HtmlModeActivity.class.getName(), started.getComponent().getClassName());
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, started).setup().get();
		assertEquals(page, shadowOf(html.webView).getLastLoadedUrl());
		assertNotNull(shadowOf(html.webView).getJavascriptInterface("zhuievent"));
		// The return value is not checked here; what matters is that leaving for another site
		// drops the bridge.
		shadowOf(html.webView).getWebViewClient().shouldOverrideUrlLoading(html.webView, "http://www.example.com/"); // another site's page has no bridge
		assertNull(shadowOf(html.webView).getJavascriptInterface("zhuievent"));
		shadowOf(html.webView).getWebViewClient().onPageFinished(html.webView, "http://127.0.0.1:8765/Jump.aspx?ZID=13&ActionID=401&DynaID=1");
		assertEquals(401, started(html).getIntExtra("ActionID", 0));

		started = launchWebHome(2, "index.html");
		assertEquals(PhoneGap.class.getName(), started.getComponent().getClassName());
		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, started).setup().get();
		WebView web = (WebView) ((ViewGroup) gap.findViewById(android.R.id.content)).getChildAt(0);
		// A relative URI is loaded from the app's assets under www/.
		assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void closingAPagesAlertLetsItsScriptGoOn() throws Exception {
		// Both main's content web view and the web-mode screen must let the script go on.
		assertTrue(alertClosed((WebView) Launch.start().findViewById(R.id.contentwebview)));
		Intent started = launchWebHome(1, "http://127.0.0.1:8765/files/about.html");
		assertTrue(alertClosed(Robolectric.buildActivity(HtmlModeActivity.class, started).setup().get().webView));
	}

	/** Shows a page's alert as the web view does and closes it; true when the page's script was told so. */
	private static boolean alertClosed(WebView web) {
		boolean[] confirmed = new boolean[1];
		shadowOf(web).getWebChromeClient().onJsAlert(web, "http://127.0.0.1:8765/files/about.html", "Saved", new JsResult(r -> confirmed[0] = true));
		// Even the negative button must answer the JsResult, or the page's script stays stopped.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog's click is handled on the main looper, so it must run before the flag is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return confirmed[0];
	}

	/** Launches main with a home in this web mode, from a server of its own; returns the screen that main starts. */
	private static Intent launchWebHome(int webMode, String uri) throws Exception {
		// Only WebMode and URI vary; the other web-mode settings stay fixed for every call.
		int port = TestServer.serveHome("{\"WebModeInfo\": {\"WebMode\": " + webMode + ", \"URI\": \"" + uri
				+ "\", \"FullScreen\": false, \"FixLanscape\": false, \"FixPortrait\": true, \"ShowToolBar\": true, \"ShowTabbar\": false}}");
		// Main's requests go through this home's own port as proxy, so they reach this home and
		// not the demo data.
		return TestServer.through(port, () -> started(Launch.create()));
	}

	private static String text(GridView grid, int position) {
		return ((TextView) row(grid, position).findViewById(R.id.ItemText)).getText().toString();
	}
}
