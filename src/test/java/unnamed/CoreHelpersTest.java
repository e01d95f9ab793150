package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.TestServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.json.JSONObject;

/** The request rules every job rests on (a reply that is no JSON or is cut off is refused with the app's message; a reply is cached under its whole address) and the usage records sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
	/**
	 * Robolectric's application serves as the Context for the app's string resources and the cache
	 * folder alike.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	@Test
	public void aReplyThatIsNoJsonIsRefused() throws Exception {
		try {
			HttpHelper.loadJson(context, ApiHelper.getApiUrl(context, "") + "/files/about.html", 0, false, false);
			fail("an HTML page was read as JSON");
		} catch (Exception e) {
			assertEquals(context.getString(R.string.errorstring5), e.getMessage());
		}
	}

	@Test
	public void aReplyCutOffBeforeItsFirstByteIsTriedAgainAndRefusedWithTheAppsMessage() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress below.
		HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		empty.createContext("/", exchange -> {
			// The headers promise a gzip body, but length -1 sends no body at all, so the reply
			// ends before the first gzip byte.
			exchange.getResponseHeaders().set("Content-Encoding", "gzip");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		empty.start();
		try {
			HttpHelper.loadJson(context, "http://127.0.0.1:" + empty.getAddress().getPort() + "/content/ZIDList.json", 0, false, false);
			fail("an empty reply was read");
		} catch (Exception e) {
			assertEquals(context.getString(R.string.errorstring4), e.getMessage());
		} finally {
			empty.stop(0);
		}
	}

	@Test
	public void aReplyIsCachedInTheAppsFolderOnExternalStorageUnderItsWholeLongAddress() throws Exception {
		// External storage is marked mounted so that it counts as usable for the cache.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The 1000-character pad makes the address very long, and the two zones differ only in
		// their last character, so a cache key cut short would give both the same entry.
		String zone = ApiHelper.getApiUrl(context, "") + "/content/ZIDItems." + ApiHelper.format + "?Pad=" + "x".repeat(1000) + "&ZID=";
		HttpHelper.loadJson(context, zone + 1, 600, true, false);
		HttpHelper.loadJson(context, zone + 2, 600, true, false);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files").isDirectory());
		// Read again through TestServer.deadPort(): ZID 1 must come back, the first entry's value
		// and not the second's.
		JSONObject first = TestServer.through(TestServer.deadPort(), () -> HttpHelper.loadJson(context, zone + 1, 600, true, false));
		assertEquals(1, first.getInt("ZID"));
	}

	@Test
	public void usageRecordsReachTheServerWhenAScreenPausesAndStayKeptWhileItDoesNotAnswer() throws Exception {
		// The first pause happens while the server does not answer, so its records must stay kept.
		TestServer.through(TestServer.deadPort(), CoreHelpersTest::pauseAScreen);
		StatsSession records = StatsSession.getInstance();
		String kept = String.valueOf(records.beginSend());
		records.endSend(0, false); // only looked at
		// The kept records name the paused activity.
		assertTrue(kept, kept.contains("\"ImageViewDialogActivity\"]"));
		// A pause with the server answering sends the kept records as well.
		pauseAScreen();
		assertNull(records.beginSend()); // nothing left to send
	}

	/** A screen that keeps usage records is shown and paused; its upload to /utility/Stats is waited for. */
	private static Void pauseAScreen() throws InterruptedException {
		Intent intent = new Intent().putExtra("SourceID", "http://127.0.0.1:8765/files/photo.png");
		Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().pause();
		// The upload runs on a StatsUploader thread; waiting up to a minute for each one lets the
		// checks above see its result.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof StatsUploader)
				thread.join(60000);
		return null;
	}
}
