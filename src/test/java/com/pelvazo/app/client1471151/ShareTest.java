package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionInfo;
import unnamed.ActionLauncher;
import unnamed.FormPage;

/** ShareActivity's targets: Weibo goes through the server's share form (/content/share2aiidnew), WeChat through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@After
	public void noWeChat() {
		// WXAPIFactory keeps its state in static fields that outlive a test; each test must start
		// with no WeChat and nothing sent.
		WXAPIFactory.setWXAppInstalled(false);
		WXAPIFactory.sentReq = null;
	}

	@Test
	public void sinaWeiboShareSendsTheItemToTheServerAndOpensItsForm() throws Exception {
		ShareActivity share = openShare();
		GridView grid = (GridView) share.findViewById(R.id.shareGridView);
		assertEquals(4, grid.getAdapter().getCount()); // WeChat, Moments, Sina, Tencent
		TextView name = (TextView) row(grid, 2).findViewById(R.id.txtShareName);
		assertEquals("Sina Weibo", name.getText().toString());
		// Position 2 is Sina Weibo; the listener is called with no row view.
		grid.getOnItemClickListener().onItemClick(grid, null, 2, 2);

		Intent[] started = new Intent[1];
		// The form screen starts only after the server answers; peek leaves the intent queued.
		waitUntil(() -> (started[0] = shadowOf(share).peekNextStartedActivity()) != null);
		FormPage form = (FormPage) started[0].getSerializableExtra("ApiFormShowList");
		assertEquals("A fine lamp", form.description); // the server's form, filled from what was sent
		assertTrue(form.url, form.url.contains("AIID="));
		// ShareType 3 is what the Sina form screen is given.
		assertEquals(3, started[0].getIntExtra("ShareType", 0));
	}

	@Test
	public void weChatShareWithoutTheWeChatAppSaysToInstallIt() throws Exception {
		ShareActivity share = openShare();
		GridView grid = (GridView) share.findViewById(R.id.shareGridView);
		grid.getOnItemClickListener().onItemClick(grid, null, 0, 0);
		// No wait here: the install check shows its dialog on the tap itself.
		assertEquals("WeChat is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, weChatAction(), null);
		// The action's path posts its dialog, so the main looper is idled first.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("WeChat is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(WXAPIFactory.sentReq);
	}

	@Test
	public void weChatActionSharesTheWebPageAndTheAnswerIsShown() throws Exception {
		WXAPIFactory.setWXAppInstalled(true);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, weChatAction(), null);
		// The request is sent only after the page is loaded, so the test waits for it.
		waitUntil(() -> WXAPIFactory.sentReq != null);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentReq;
		assertEquals("http://127.0.0.1:8765/files/share.html", req.message.mediaObject.webpageUrl);
		assertEquals("Lamp", req.message.title);
		assertEquals(1, req.scene); // 105: the timeline

		Intent answer = new Intent(RuntimeEnvironment.getApplication(), com.pelvazo.app.client1471151.wxapi.WXEntryActivity.class)
				.putExtra("_wxapi_baseresp_errcode", -2);
		// Creating the entry screen is enough; it handles the answer in create.
		Robolectric.buildActivity(com.pelvazo.app.client1471151.wxapi.WXEntryActivity.class, answer).create();
		assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void textShareWithALongLinkSendsTheLink() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// The link is 183 characters (a 45-character base and three copies of the 46-character
		// phrase), and it must arrive whole.
		String link = "http://127.0.0.1:8765/files/share.html?title=" + "A fine lamp for the living room and the study ".repeat(3);
		ActionLauncher.sendRequest(home, "A fine lamp", link);
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
		// The started intent is a chooser that wraps the send intent.
		Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
		// The text must be exactly this, leading space included; the title is not part of it.
		assertEquals(" Image: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static ActionInfo weChatAction() {
		ActionInfo action = new ActionInfo();
		action.actionType = 105;
		action.actionName = "Lamp";
		action.sourceId = "http://127.0.0.1:8765/files/share.html";
		action.description = "A fine lamp";
		return action;
	}

	private static ShareActivity openShare() {
		ActionInfo item = new ActionInfo();
		item.zid = 12;
		item.actionId = 201;
		item.actionType = 2;
		item.actionName = "Lamp";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item)
				.putExtra("Title", "Lamp").putExtra("ImageURL", "").putExtra("Description", "A fine lamp");
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

}
