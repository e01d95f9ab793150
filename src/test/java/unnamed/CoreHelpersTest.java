package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request rule every job rests on: a reply that is no JSON is refused with the app's message. */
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
}
