package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.action;
import static com.pelvazo.app.client1471151.TestScreens.open;
import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.started;
import static com.pelvazo.app.client1471151.TestScreens.texts;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvazo.app.client1471151.view.CListFullView;
import com.pelvazo.app.client1471151.view.CListGalleryView;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;
import com.pelvazo.app.client1471151.view.CListGridView;
import com.pelvazo.app.client1471151.view.CListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.ActionInfo;
import unnamed.ActionLauncher;
import unnamed.CategoryItem;
import unnamed.ContentHolder;
import unnamed.ItemAdapter;
import unnamed.NewsItem;
import unnamed.PageContent;
import unnamed.PageInfo;
import unnamed.ZoneInfo;

/** List screens: an action of type 1 loads /content/List and BaseActivity shows it in the view its uiControl picks. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Test
	public void eachUiControlShowsTheListInItsView() throws Exception {
		// Each open call takes the list action type 1, a list id and a uiControl. The uiControl
		// decides which view class shows the list.
		check(open(1, 101, 5), CListView.class, R.id.catalist, "Latest", 4, "Welcome to the demo app"); // 3 of 5 + "see more"
		check(open(1, 106, 6), CListView.class, R.id.catalist, "Live", 3, "09:00 Doors open");
		check(open(1, 102, 4), CListFullView.class, R.id.catalist, "Timeline", 2, "anna");
		// The photo grid has no text to compare, so only the count is checked.
		check(open(1, 103, 1), CListGridView.class, R.id.gridcatalist, "Photos", 3, null);
		check(open(1, 104, 2), CListGalleryView.class, R.id.galleryimg, "Gallery", 2, "Demo tea set");
		check(open(1, 105, 3), CListGridImgTxtView.class, R.id.gridcdatalist, "Products", 3, "Demo tea set");
	}

	@Test
	public void seeMoreLoadsTheNextPageAndStopsAtTheLast() throws Exception {
		BaseActivity screen = open(1, 101, 4);
		ListView list = (ListView) screen.findViewById(R.id.catalist);
		// Three items and a "See more" row.
		assertEquals(4, list.getAdapter().getCount());
		row(list, 3).performClick(); // "See more"
		waitUntil(() -> list.getAdapter().getCount() == 5);
		assertTrue(texts(row(list, 4)).get(0).startsWith("Main store"));
		CListFullView view = (CListFullView) screen.mainView.getChildAt(0);
		assertEquals(CListFullView.getPageSize(view), CListFullView.getCurrentPage(view)); // last page: no "see more"
	}

	@Test
	public void labelReloadsTheListForIt() throws Exception {
		BaseActivity screen = open(1, 101, 5);
		GridView labels = (GridView) screen.findViewById(R.id.listlabel);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.label).getVisibility());
		assertEquals("[Tea]", texts(row(labels, 1)).toString());
		// The click goes to the label row's text view, not the row itself.
		row(labels, 1).findViewById(R.id.text).performClick();
		ListView list = (ListView) screen.findViewById(R.id.catalist);
		// The reload is asynchronous. After it, only the item under the label remains.
		waitUntil(() -> list.getAdapter().getCount() == 1 && texts(row(list, 0)).toString().contains("Green tea has arrived"));
	}

	@Test
	public void tapOnAnItemOpensItsAction() throws Exception {
		BaseActivity screen = open(1, 101, 5);
		row((ListView) screen.findViewById(R.id.catalist), 0).performClick();
		// ActionID and SourceID come from the first item's action as the stub server sends it.
		Intent opened = started(screen);
		assertEquals(201, opened.getIntExtra("ActionID", 0));
		assertEquals("a1", opened.getStringExtra("SourceID"));
	}

	@Test
	public void tabsSwitchTheListInPlaceAndMenuButtonShowsTheMenu() throws Exception {
		ZoneInfo zone = new ZoneInfo(); // a home zone of two list actions, as LoadItemsRunnable hands it on
		zone.actionItems.add(action(1, 101, 5));
		zone.actionItems.add(action(1, 102, 4));
		// Handing the zone over makes the screen build one tab per zone action, which gives two
		// here.
		BaseActivity screen = open(action(1, 101, 5), new ContentHolder(true, zone, null));
		LinearLayout tabs = (LinearLayout) screen.findViewById(R.id.subtabview);
		assertEquals(2, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		// Switching tabs reloads in the background, so both the view type and the title are
		// awaited.
		waitUntil(() -> screen.mainView.getChildAt(0) instanceof CListFullView && screen.titleView.getText().toString().equals("Timeline"));

		screen.findViewById(R.id.btn_menu).performClick();
		assertEquals(View.VISIBLE, screen.menuBar.getVisibility());
		assertEquals("[" + screen.getString(R.string.backhome) + "]", texts(row(screen.menuBar.menuList, 0)).toString());
	}

	@Test
	public void unknownListShowsTheServersMessage() throws Exception {
		// A plain activity stands as the caller, so any screen started would show up on it.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.executeAction(home, action(1, 999, 5), null);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Unknown list 999".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// When the server answers with an error, only the message is shown and no screen is
		// started.
		assertNull(shadowOf(home).getNextStartedActivityForResult());
	}

	/** A row whose item has two actions besides its default one shows the button that lists them, also in the full list. */
	@Test
	public void anItemWithTwoActionsShowsTheActionsButton() throws Exception {
		NewsItem item = new NewsItem();
		item.title = "Two actions";
		item.actionItems.add(action(2, 201, 0));
		item.actionItems.add(action(2, 202, 2));
		BaseActivity screen = open(1, 101, 5);
		// The item is put ahead of the loaded ones, so row 0 shows it.
		CListView.getCatalogItems((CListView) screen.mainView.getChildAt(0)).add(0, item);
		assertEquals(View.VISIBLE, row((ListView) screen.findViewById(R.id.catalist), 0).findViewById(R.id.actionbtn).getVisibility());
		BaseActivity full = open(1, 101, 4);
		CListFullView.getItems((CListFullView) full.mainView.getChildAt(0)).add(0, item);
		assertEquals(View.VISIBLE, row((ListView) full.findViewById(R.id.catalist), 0).findViewById(R.id.actionbtn).getVisibility());
	}

	@Test
	public void categoryRowsShowTheirOwnButtonOnARecycledRowAndSeeMoreShowsLoading() throws Exception {
		BaseActivity screen = open(1, 102, 4);
		CListFullView full = new CListFullView(screen);
		full.init(screen, action(1, 102, 4), categories());
		CListView list = new CListView(screen);
		list.bind(screen, action(1, 101, 5), categories());
		// Runs the posted work so the adapters have rows before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView fullRows = (ListView) full.findViewById(R.id.catalist);
		ListView listRows = (ListView) list.findViewById(R.id.catalist);
		// Each row is built again from a recycled row of another kind. Leftovers from that row,
		// such as a missing button or "see more" content, must not show.
		for (ListView rows : new ListView[] { fullRows, listRows }) {
			Adapter adapter = rows.getAdapter();
			assertEquals("[Tea, Read]", texts(adapter.getView(0, row(rows, 1), rows)).toString()); // from the row of "Cups", no action
			assertEquals("[Tea, Read]", texts(adapter.getView(0, row(rows, 2), rows)).toString()); // from the "see more" row
		}
		CListFullView.setLoading(full, true); // the next page is loading
		CListView.setLoading(list, true);
		for (ListView rows : new ListView[] { fullRows, listRows }) {
			// Position 2 is the "see more" row, after the two categories. It is built from a
			// recycled category row and, while loading, must show no text and only the loading
			// indicator.
			View seeMore = rows.getAdapter().getView(2, row(rows, 0), rows);
			assertEquals("[]", texts(seeMore).toString());
			assertEquals(View.VISIBLE, seeMore.findViewById(R.id.loading).getVisibility());
		}
	}

	@Test
	public void filterListsAnItemOnceWhenSeveralOfItsTextsMatch() throws Exception {
		HashMap<String, String> tea = new HashMap<String, String>();
		tea.put("ItemText", "Tea garden");
		tea.put("ItemComment", "Teas of the season");
		HashMap<String, String> cups = new HashMap<String, String>();
		cups.put("ItemText", "Cups");
		cups.put("ItemComment", "Handmade cups");
		ItemAdapter adapter = new ItemAdapter(RuntimeEnvironment.getApplication(), new ArrayList<Object>(Arrays.asList(tea, cups)),
				R.layout.mainlistitem, new String[] { "ItemText", "ItemComment" }, new int[] { R.id.title, R.id.summary });
		int[] found = { -1 };
		// The filter runs off the calling thread and reports its count through the callback. -1
		// means no result yet.
		adapter.getFilter().filter("tea", count -> found[0] = count);
		waitUntil(() -> found[0] >= 0);
		// "tea" matches both texts of the first item and neither of "Cups", so the item must be
		// counted once, not twice.
		assertEquals(1, found[0]);
		assertEquals(tea, adapter.getItem(0));
	}

	/** A page of two categories, "Tea" with the action "Read" and "Cups" with none, and a next page. */
	private static PageContent categories() throws Exception {
		PageContent content = new PageContent();
		content.pageInfo = new PageInfo(null);
		// Two pages make the lists show a "see more" row after the categories.
		content.pageInfo.totalPages = 2;
		ActionInfo read = action(2, 201, 0);
		read.actionName = "Read";
		CategoryItem tea = new CategoryItem();
		tea.cataName = "Tea";
		tea.actionItems.add(read);
		CategoryItem cups = new CategoryItem();
		cups.cataName = "Cups";
		content.lItems.add(tea);
		content.lItems.add(cups);
		return content;
	}

	private static void check(BaseActivity screen, Class<?> type, int listId, String title, int count, String first) {
		assertTrue(type.isInstance(screen.mainView.getChildAt(0)));
		assertEquals(title, screen.titleView.getText().toString());
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		assertEquals(count, list.getAdapter().getCount());
		if (first != null)
			assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).toString().contains(first));
	}
}
