package com.pelvazo.app.client1471151;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionInfo;
import unnamed.ApiHelper;
import unnamed.AppUtils;
import unnamed.HomeInfo;
import unnamed.HttpHelper;
import unnamed.JsonWrapper;
import unnamed.LoginResult2;
import unnamed.PageContent;
import unnamed.ZoneInfo;

/** The stub content server, read through the app's own request and parser classes. */
@RunWith(RobolectricTestRunner.class)
public class ContentServerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		TestServer.ensureStarted();
	}

	private JsonWrapper load(String path) throws Exception {
		return HttpHelper.loadJson(context, ApiHelper.getApiUrl(context, "") + path + ApiHelper.buildRequestQuery(context), 0, false, false);
	}

	private HomeInfo home() throws Exception {
		return new HomeInfo(load("/content/ZIDList." + ApiHelper.format + "?ZID=0&TEXTHTML=1&AllowDynaPage=1&PageSize=20"));
	}

	@Test
	public void homeConfigurationIsWhatTheDataHolds() throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/home.json")), StandardCharsets.UTF_8));
		HomeInfo home = home();
		JSONArray zones = data.getJSONArray("Items");
		assertEquals(zones.length(), home.items.size());
		for (int i = 0; i < zones.length(); i++) {
			ZoneInfo zone = (ZoneInfo) home.items.get(i);
			JSONArray actions = zones.getJSONObject(i).getJSONArray("ActionItems");
			assertEquals(zones.getJSONObject(i).getInt("ZID"), zone.zid);
			assertEquals(zones.getJSONObject(i).getString("ZName"), zone.zName);
			assertEquals(actions.length(), zone.actionItems.size());
			for (int j = 0; j < actions.length(); j++) {
				ActionInfo action = (ActionInfo) zone.actionItems.get(j);
				assertEquals(actions.getJSONObject(j).getInt("ActionID"), action.actionId);
				assertEquals(actions.getJSONObject(j).optInt("ActionType"), action.actionType);
				assertEquals(actions.getJSONObject(j).optInt("UIControl"), action.uiControl);
				assertEquals(actions.getJSONObject(j).optInt("DynaID"), action.dynaId);
			}
		}
		assertEquals(data.getJSONArray("MenuActionItems").length(), home.menuActionItems.size());
	}

	@Test
	public void aPageBeyondTheLastIsEmpty() throws Exception {
		ActionInfo list = (ActionInfo) ((ZoneInfo) home().items.get(0)).actionItems.get(0);
		PageContent first = AppUtils.getContentList(context, list, "", 1, 0, false);
		assertTrue(first.statusInfo.success);
		assertFalse(first.cItems.isEmpty());
		PageContent beyond = AppUtils.getContentList(context, list, "", first.pageInfo.totalPages + 1, 0, false);
		assertTrue(beyond.statusInfo.success);
		assertTrue(beyond.cItems.isEmpty());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		LoginResult2 right = new LoginResult2(load("/passport/UserLogin." + ApiHelper.format + "?u=demo&p=demo123"));
		assertTrue(right.statusInfo.success);
		assertFalse(right.loginStr.isEmpty());
		LoginResult2 wrong = new LoginResult2(load("/passport/UserLogin." + ApiHelper.format + "?u=demo&p=wrong"));
		assertFalse(wrong.statusInfo.success);
		assertEquals("", wrong.loginStr);
	}
}
