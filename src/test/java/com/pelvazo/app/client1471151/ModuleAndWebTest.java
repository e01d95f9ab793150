package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.pelvazo.app.client1471151.view.InnerWebView;
import com.pelvazo.app.client1471151.view.ModulePageView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActionInfo;
import unnamed.ActionLauncher;
import unnamed.ContentCard;
import org.json.JSONObject;
import unnamed.ModuleAdapter;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleListAdapter;
import unnamed.StyleInfo;

/** Module pages (dynaId, /content/DynaPage) and web screens (type 10), and Jump.aspx links run as actions. */
@RunWith(RobolectricTestRunner.class)
public class ModuleAndWebTest {
	/**
	 * The stub server's address: ensureStarted binds port 8765, and the Jump links and picture
	 * URLs below are built on it.
	 */
	private static final String API = "http://127.0.0.1:8765";
	private ActivityController<BaseActivity> opened;

	@BeforeClass
	public static void server() throws Exception {
		TestServer.ensureStarted();
	}

	/** The module page's gallery keeps scrolling from a thread of its own: a closed screen no longer takes its scrolls. */
	@After
	public void close() {
		// JUnit makes a new instance for each test, so opened is null here when the test failed
		// before open set it.
		if (opened != null)
			opened.destroy();
	}

	@Test
	public void demoModulePageShowsItsModulesAndATapRunsItsAction() throws Exception {
		BaseActivity screen = open(portal());
		ModulePageView page = (ModulePageView) screen.mainView.getChildAt(0);
		View modules = ModulePageView.getPageLayout(page);
		assertNotNull(find(modules, "Welcome to the demo app"));

		View feedback = find(modules, "Feedback");
		// The label itself may not take taps; the click goes to the nearest ancestor that holds a
		// listener.
		while (!feedback.hasOnClickListeners())
			feedback = (View) feedback.getParent();
		feedback.performClick();
		assertEquals(301, startedAction(screen).actionId);
	}

	@Test
	public void webPageLoadsItsUrlAndAJumpLinkRunsItsAction() throws Exception {
		ActionInfo website = website();
		BaseActivity screen = open(website);
		WebView web = InnerWebView.getWebView((InnerWebView) screen.mainView.getChildAt(0));
		assertEquals(website.sourceId, shadowOf(web).getLastLoadedUrl());

		String jump = API + "/Jump.aspx?ZID=13&ActionID=401&DynaID=1";
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false leaves the load to the web view; the action runs only once the page has finished.
		assertFalse(client.shouldOverrideUrlLoading(web, jump)); // an http link: the web view opens it
		// The action is read from the finished page's query: DynaID=1 and ActionID=401 come back
		// as dynaId and actionId.
		client.onPageFinished(web, jump);
		ActionInfo run = startedAction(screen);
		assertEquals(1, run.dynaId);
		assertEquals(401, run.actionId);
	}

	/** A module list's row that the list hands back for another item shows that item: its stripe, its kind of row, no picture of the post before; a wide picture of no known size still shows. */
	@Test
	public void moduleListRowsTakenBackForAnotherItemShowThatItem() throws Exception {
		BaseActivity screen = open(portal());
		ModulePageLayout layout = ModulePageView.getPageLayout((ModulePageView) screen.mainView.getChildAt(0));
		int secondStripe = ModulePageLayout.getTheme(layout).lightBg2;
		// With BgColorType 8, rows take alternating backgrounds, and row 1 must show the theme's
		// lightBg2.
		StyleInfo stripes = new StyleInfo(new JSONObject("{\"BgColorType\": 8}"));
		ArrayList<ContentCard> cards = new ArrayList<ContentCard>();
		cards.add(new ContentCard(new JSONObject("{\"CObject\": {\"CType\": 3, \"ForumPostListItem\": {\"Title\": \"A\", \"Picture\": \"" + API + "/files/photo.png\"}}}")));
		cards.add(new ContentCard(new JSONObject("{\"CObject\": {\"CType\": 3, \"ForumPostListItem\": {\"Title\": \"B\"}}}")));
		cards.add(new ContentCard(new JSONObject("{\"Title\": \"Shop\", \"CObject\": {\"CType\": 1}}")));
		ListView parent = new ListView(screen);

		ModuleAdapter posts = new ModuleAdapter(layout, screen, cards, stripes);
		// Row 0's view, which shows a picture, is handed back for row 1, which has none; the old
		// picture must be hidden, not kept.
		View row = posts.getView(1, posts.getView(0, null, parent), parent);
		assertEquals(secondStripe, ((ColorDrawable) row.getBackground()).getColor());
		assertEquals(View.GONE, row.findViewById(R.id.wbwall_forum_image).getVisibility());
		// Card 2 is a shop card (CType 1), another kind of row, so the recycled forum row must
		// give way to one with a shop title.
		assertNotNull(posts.getView(2, row, parent).findViewById(R.id.wbwall_shop_title));
		ModuleListAdapter list = new ModuleListAdapter(layout, screen, cards, stripes);
		assertEquals(secondStripe, ((ColorDrawable) list.getView(1, list.getView(0, null, parent), parent).getBackground()).getColor());
		ModuleItemAdapter items = new ModuleItemAdapter(layout, screen, cards, stripes, 0, false);
		assertEquals(secondStripe, ((ColorDrawable) items.getView(1, items.getView(0, null, parent), parent).getBackground()).getColor());

		// Inserted at 0, this card shifts the others down one.
		cards.add(0, new ContentCard(new JSONObject("{\"IMG\": \"" + API + "/files/photo.png\"}"))); // no W and H
		// IconSize 4 with no known size: the picture must take the whole screen width, not a width
		// of 0.
		items = new ModuleItemAdapter(layout, screen, cards, new StyleInfo(new JSONObject("{\"IconSize\": 4}")), 0, false);
		assertEquals(ModulePageLayout.getScreenWidth(layout), items.getView(0, null, parent).findViewById(R.id.modulelist_image).getLayoutParams().width);
	}

	@Test
	public void webPageBridgeServesOnlyTheAppsOwnPagesAndBackGoesBackInThePage() throws Exception {
		ActionInfo website = website();
		InnerWebView view = (InnerWebView) open(website).mainView.getChildAt(0);
		WebView web = InnerWebView.getWebView(view);
		// On the app's own page the bridge is there.
		assertNotNull(shadowOf(web).getJavascriptInterface("zhuievent"));

		String other = "http://www.example.com/";
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other)); // another site's link: the web view opens it
		// Once the history moves on to another site's page, the bridge must be gone.
		shadowOf(web).pushEntryToHistory(website.sourceId);
		shadowOf(web).pushEntryToHistory(other);
		assertNull(shadowOf(web).getJavascriptInterface("zhuievent"));
		// true: with two entries in the history, back is taken by the page and does not close the
		// screen.
		assertTrue(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	/** The demo portal: module page 1. */
	private static ActionInfo portal() {
		ActionInfo portal = new ActionInfo();
		portal.zid = 13;
		portal.actionId = 401;
		portal.dynaId = 1;
		return portal;
	}

	/** The demo website: the about page in the inner web view. */
	private static ActionInfo website() {
		ActionInfo website = new ActionInfo();
		website.zid = 14;
		website.actionId = 501;
		website.actionType = 10;
		website.sourceId = API + "/files/about.html";
		return website;
	}

	/** Runs the action from a home screen as a tap does and opens the screen it starts. */
	private BaseActivity open(ActionInfo action) throws Exception {
		// A plain activity stands in for the home; the action starts the screen from it.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, action, null);
		// Kept in opened so that close() destroys the screen after the test.
		opened = Robolectric.buildActivity(BaseActivity.class, started(home)).setup();
		return opened.get();
	}

	private static ActionInfo startedAction(Activity from) throws Exception {
		return (ActionInfo) started(from).getSerializableExtra("ActionItem");
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

}
