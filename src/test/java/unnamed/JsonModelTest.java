package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.pelvazo.app.client1471151.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's replies are read through JsonReader/JsonWrapper into the app's models, as StartUpLoader reads the home configuration. */
@RunWith(RobolectricTestRunner.class)
public class JsonModelTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	@Test
	public void homeConfigurationIsReadWithItsZonesAndActions() throws Exception {
		JsonWrapper json = HttpHelper.loadJson(context, ApiHelper.getApiUrl(context, "") + "/content/ZIDList." + ApiHelper.format + "?ZID=0" + ApiHelper.buildRequestQuery(context), 0, false, false);
		// the JSON cache stores toString() and reads it back
		HomeInfo home = new HomeInfo(new JsonWrapper(json.toString()));

		assertFalse(home.items.isEmpty());
		ZoneInfo news = (ZoneInfo) home.items.get(0);
		assertEquals(1, news.zid);
		assertEquals("News", news.zName);
		ActionInfo latest = (ActionInfo) news.actionItems.get(0);
		assertEquals(101, latest.actionId);
		assertEquals(1, latest.actionType);
		assertEquals(5, latest.uiControl);
		assertTrue(latest.defaultAction);
		assertEquals("Feedback", ((ActionInfo) home.menuActionItems.get(1)).actionName);
		assertEquals(60, home.advInfo.blockMinutes);
		assertEquals(0xFFFFFFFF, home.advInfo.bgColor);
		assertEquals(0, home.webModeInfo.webMode);
	}

	@Test
	public void replyThatIsNotJsonGivesJsonException() {
		try {
			new JsonWrapper("<html><body>Server Error</body></html>");
			fail("HTML was read as JSON");
		} catch (JsonException expected) {
		}
	}
}
