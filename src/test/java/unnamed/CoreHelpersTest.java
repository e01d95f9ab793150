package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request rule every job rests on (a reply that is no JSON is refused with the app's message) and the usage records sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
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
	public void usageRecordsReachTheServerWhenAScreenPausesAndStayKeptWhileItDoesNotAnswer() throws Exception {
		TestServer.through(TestServer.deadPort(), CoreHelpersTest::pauseAScreen);
		StatsSession records = StatsSession.getInstance();
		String kept = String.valueOf(records.beginSend());
		records.endSend(0, false); // only looked at
		assertTrue(kept, kept.contains("\"ImageViewDialogActivity\"]"));
		pauseAScreen();
		assertNull(records.beginSend()); // nothing left to send
	}

	/** A screen that keeps usage records is shown and paused; its upload to /utility/Stats is waited for. */
	private static Void pauseAScreen() throws InterruptedException {
		Intent intent = new Intent().putExtra("SourceID", "http://127.0.0.1:8765/files/photo.png");
		Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().pause();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof StatsUploader)
				thread.join(60000);
		return null;
	}
}
