package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request rules every job rests on: the user's login string goes with each request, a reply that is no JSON is refused. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	@After
	public void forgetLogin() {
		ApiHelper.loginStr = "";
	}

	@Test
	public void requestsCarryTheStoredLoginAndNonJsonRepliesAreRefused() throws Exception {
		context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "L0GIN").commit();
		ApiHelper.loginStr = "";
		assertTrue(ApiHelper.buildRequestQuery(context).contains("&EncryptUserInfo=L0GIN&"));

		try {
			HttpHelper.loadJson(context, ApiHelper.getApiUrl(context, "") + "/files/about.html", 0, false, false);
			fail("an HTML page was read as JSON");
		} catch (Exception e) {
			assertEquals(context.getString(R.string.errorstring5), e.getMessage());
		}
	}
}
