package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.action;
import static com.pelvazo.app.client1471151.TestScreens.open;
import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.started;
import static com.pelvazo.app.client1471151.TestScreens.texts;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.view.CommodityDetailPageView;
import com.pelvazo.app.client1471151.view.ContentShowView;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionLauncher;
import unnamed.CardObject;
import org.json.JSONObject;
import unnamed.RelateGood;
import unnamed.TextLinkItem;

/** Page detail screens: an action of type 2 loads /content/Show and BaseActivity shows it in the view its uiControl picks. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Test
	public void contentPageShowsItsTextAndTheMenuChangesTextSizeAndNightMode() throws Exception {
		BaseActivity screen = open(2, 201, 0);
		assertTrue(screen.mainView.getChildAt(0) instanceof ContentShowView);
		assertEquals("Demo Tea", screen.titleView.getText().toString());
		WebView web = (WebView) screen.findViewById(R.id.contentwebview);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// Spaces become &nbsp; in the page HTML. A fresh page uses small text and carries #ffffff.
		assertTrue(html, html.contains("This&nbsp;demo&nbsp;app") && html.contains("font-size:small") && html.contains("#ffffff"));
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(1)).click(); // text size
		// Item 2 of the text size dialog is the large size.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("font-size:large"));
		((RoboMenuItem) menu.findItem(5)).click(); // night mode: the page is loaded again and shown dark
		// Night mode reloads the page asynchronously, so the test waits for the dark background.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("background-color:#000000"));
	}

	@Test
	public void contentPageShowsTheServersTextAsWrittenAndClosingItsAlertLetsItsScriptGoOn() throws Exception {
		BaseActivity screen = open(2, 201, 0);
		ContentShowView page = (ContentShowView) screen.mainView.getChildAt(0);
		((TextLinkItem) ContentShowView.getContent(page).items.get(0)).txt = "Type <tea name> to search";
		// An empty buffer makes the page rebuild its HTML from the content.
		ContentShowView.setHtmlBuffer(page, new StringBuilder()); // as a reload of the page does
		ContentShowView.runLoadContent(page);
		shadowOf(Looper.getMainLooper()).idle();
		WebView web = (WebView) screen.findViewById(R.id.contentwebview);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Type&nbsp;&lt;tea&nbsp;name&gt;&nbsp;to&nbsp;search"));

		boolean[] confirmed = new boolean[1];
		// The JsResult records confirm(). Closing the alert with its negative button must still
		// confirm so the page script goes on.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", new JsResult(r -> confirmed[0] = true));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void commodityPageShowsTheGoodsShopRemarkAndRelatedGoods() throws Exception {
		BaseActivity screen = open(2, 202, 2);
		assertTrue(screen.mainView.getChildAt(0) instanceof CommodityDetailPageView);
		assertEquals("Demo tea set", text(screen, R.id.Itemtitle));
		assertEquals("99", text(screen, R.id.PromotionPrice));
		assertEquals("128", text(screen, R.id.OriginalPrice));
		assertEquals("Buy now", text(screen, R.id.buygoodsText));
		assertEquals("Lovely set, fast delivery.", text(screen, R.id.remarkText));
		assertEquals("Demo Tea", text(screen, R.id.ShopName));
		assertEquals(1, ((GridView) screen.findViewById(R.id.RelateGoodsGrid)).getAdapter().getCount());
	}

	@Test
	public void commodityPageWithoutGoodsInformationShowsNoGoods() throws Exception {
		BaseActivity screen = open(2, 202, 2);
		CommodityDetailPageView page = (CommodityDetailPageView) screen.mainView.getChildAt(0);
		// A card without TaobaoItem and one without GoodsInfo must both be shown without throwing,
		// and the shop row stays hidden.
		page.setUI(screen, new CardObject(new JSONObject("{\"CType\":101}")).taobaoItem); // no TaobaoItem
		page.setUI(screen, new CardObject(new JSONObject("{\"CType\":101,\"TaobaoItem\":{}}")).taobaoItem); // no GoodsInfo
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, screen.findViewById(R.id.OwnerShopLayout).getVisibility());
	}

	@Test
	public void relatedGoodWithoutPictureOrPriceShowsNoneOfAnotherGood() throws Exception {
		BaseActivity screen = open(2, 202, 2);
		CommodityDetailPageView page = (CommodityDetailPageView) screen.mainView.getChildAt(0);
		// A good built from {} has no picture and no price.
		CommodityDetailPageView.getRelatedGoods(page).add(new RelateGood(new JSONObject("{}")));
		GridView grid = (GridView) screen.findViewById(R.id.RelateGoodsGrid);
		// Reuses a cell that showed a priced good. The empty good must clear its texts and hide
		// the icon rather than keep the old ones.
		View cell = grid.getAdapter().getView(1, row(grid, 0), grid); // the cell of the good priced 45
		assertEquals("[]", texts(cell).toString());
		assertNotEquals(View.VISIBLE, cell.findViewById(R.id.goodsicon).getVisibility());
	}

	@Test
	public void weiboPageSwitchesBetweenCommentsAndForwardsAndLoadsMoreComments() throws Exception {
		BaseActivity screen = open(2, 203, 3);
		assertTrue(screen.mainView.getChildAt(0) instanceof WeiboDetailPageView);
		assertEquals("demo", text(screen, R.id.username));
		assertEquals("Which tea do you like? Green or black?", text(screen, R.id.Content));
		ListView list = (ListView) screen.findViewById(R.id.detailpage_weibo_list);
		// Two comments plus the see-more row.
		assertEquals(3, list.getAdapter().getCount()); // two comments and "see more"
		row(list, 0).findViewById(R.id.name).performClick(); // a commenter's name opens their profile
		// A commenter's action carries their SourceID as its parameter.
		assertEquals("&SourceID=anna", started(screen).getStringExtra("ActionParam"));
		row(list, 2).performClick();
		// After loading, row 2 is the new comment and no see-more row remains, so the count is
		// still 3.
		waitUntil(() -> list.getAdapter().getCount() == 3 && texts(row(list, 2)).toString().contains("Oolong, please."));
		screen.findViewById(R.id.ForwardList).performClick();
		// The tab switch completes on the main looper within a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(texts(row(list, 0)).toString().contains("Good question!"));
		screen.findViewById(R.id.CommentList).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Switching back shows the three comments already loaded.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void personPageShowsTheProfileAndTimelineAndFollowOpensItsAction() throws Exception {
		BaseActivity screen = open(2, 204, 301);
		assertTrue(screen.mainView.getChildAt(0) instanceof PersonDetailPageView);
		assertEquals("demo", text(screen, R.id.person_name));
		assertEquals("Tea lover", text(screen, R.id.person_description));
		assertEquals("2", text(screen, R.id.person_weibo_num));
		assertEquals("5", text(screen, R.id.person_follow_num));
		assertEquals(2, ((ListView) screen.findViewById(R.id.person_list)).getAdapter().getCount());
		assertEquals("Message", text(screen, R.id.messagebtn));
		screen.findViewById(R.id.followbtn).performClick();
		// The follow button starts the action with id 301, the id given to open.
		assertEquals(301, started(screen).getIntExtra("ActionID", 0));
	}

	@Test
	public void unknownPageShowsTheServersMessage() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, action(2, 999, 0), null);
		// The server's answer arrives off the main thread, so the test waits until the dialog
		// shows its message.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Unknown page 999".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
