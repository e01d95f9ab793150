/*
 * Hosts one content page inside a layout that the user can drag right to uncover a hidden left
 * panel, and dragging it fully open closes the activity. onCreate reads the launch extras and
 * builds the header. When the intent carries a valid inner item, it also builds a strip of
 * sub-tabs. It then passes either the first tab's action or the launch action to showAction.
 * showAction puts a matching page view into mainView, starts a loading task, or hands off to
 * another activity. Touches on the left panel and on mainView go through onTouch into a
 * GestureDetector: onDown records where the panel starts, onScroll moves both layouts through
 * shiftContent within clamped limits, and onTouch settles the panel when the finger lifts. Each
 * lifecycle hook also forwards to at most one callback, which pages set through the
 * registerCallback overloads.
 */
package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.pelvazo.app.client1471151.component.LayoutRelative;
import com.pelvazo.app.client1471151.view.ActionView;
import com.pelvazo.app.client1471151.view.BaseMenuBar;
import com.pelvazo.app.client1471151.view.CListFullView;
import com.pelvazo.app.client1471151.view.CListGalleryView;
import com.pelvazo.app.client1471151.view.CListGridImgTxtView;
import com.pelvazo.app.client1471151.view.CListGridView;
import com.pelvazo.app.client1471151.view.CListMapView;
import com.pelvazo.app.client1471151.view.CListView;
import com.pelvazo.app.client1471151.view.CShakeView;
import com.pelvazo.app.client1471151.view.CommodityDetailPageView;
import com.pelvazo.app.client1471151.view.ContentShowView;
import com.pelvazo.app.client1471151.view.InnerWebView;
import com.pelvazo.app.client1471151.view.ModulePageView;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionLoadTask;
import unnamed.ListLoadTask;
import unnamed.ModulePageLoadTask;
import unnamed.HtmlPageLoadTask;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.DataClickListener;
import unnamed.DataTouchListener;
import unnamed.ItemClickListener;
import unnamed.AppUtils;
import unnamed.ActivityButtonListener;
import unnamed.BaseCancelListener;
import unnamed.ActivityResultHandler;
import unnamed.ContentMenuController;
import unnamed.PauseCallback;
import unnamed.MapPauser;
import unnamed.ResumeCallback;
import unnamed.MapStateRestorer;
import unnamed.VoidCallback;
import unnamed.BundleCallback;
import unnamed.ShakeViewHolder;
import unnamed.ProgressiveTask;
import unnamed.SubTabItemView;
import unnamed.PageDetail;
import unnamed.ContentHolder;
import unnamed.PageContent;
import unnamed.ContentCard;
import unnamed.ThemePage;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ActionInfo;
import unnamed.FormPage;
import unnamed.ZoneInfo;
import unnamed.PrefsStore;
import unnamed.WeChatShareTask;
import unnamed.ActivityHolder;

/**
 * Acts as the touch listener for both the left panel and the content view, and as the listener for
 * the GestureDetector that onTouch feeds every event into.
 */
public class BaseActivity extends Activity implements
		android.view.GestureDetector.OnGestureListener,
		android.view.View.OnTouchListener {

	public TextView titleView;
	private ImageView backButton;
	public ImageView menuButton;
	/**
	 * Scaled copies of the two icon drawables, built once in onCreate and exposed publicly to
	 * other code.
	 */
	public Bitmap defaultImage;
	public Bitmap icon32Bitmap;
	public ImageLoader imageLoader;

	public BaseMenuBar menuBar;
	private RelativeLayout mainLayout;
	private RelativeLayout leftLayout;
	private RelativeLayout listHeader;
	/**
	 * Container for the single page that showAction shows; showAction clears it each time, so it
	 * never holds more than the latest page.
	 */
	public LayoutRelative mainView;
	/**
	 * Display size in pixels, taken once in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	private GestureDetector gestureDetector;
	private DisplayMetrics metrics;
	/**
	 * Set by onScroll and cleared by onDown, so onTouch settles the panel on finger-up only if
	 * this gesture actually dragged.
	 */
	private boolean scrolling = false;
	/**
	 * While true, onScroll moves nothing and finger-up does no settling; helper classes change it
	 * through setBlocked.
	 */
	private boolean blocked = false;
	/**
	 * Sign of mainLayout's left margin when the gesture began: 1 means the panel is partly
	 * uncovered, -1 means the content is shifted left, 0 means it is closed.
	 */
	private int scrollDirection = 0;
	private int scrollOffset = 0;
	/**
	 * Last view handed to onTouch, so it is either the left panel or mainView.
	 */
	private View touchedView = null;

	private Handler handler = new Handler();

	public RelativeLayout tipLayout;

	/**
	 * From the "isExtends" extra; when true, onCreate builds no tabs and shows no action.
	 */
	private boolean isExtends = false;

	/**
	 * Page data that showAction reads from intent extras only when it builds a view without
	 * loading.
	 */
	private PageContent listInfo;
	private FormPage formPage;
	private ThemePage themePage;
	private PageDetail pageDetail;

	/**
	 * The "ActionItem" extra; it is shown only when there is no valid inner item to build tabs
	 * from.
	 */
	private ActionInfo launchAction;

	private ContentHolder innerItem;
	private HorizontalScrollView tabScrollView;
	private SubTabItemView[] tabViews;
	private LinearLayout tabLayout;
	/**
	 * Index of the highlighted tab; selectTab uses it to un-highlight the previous tab before it
	 * changes.
	 */
	private int currentTab = 0;
	/**
	 * Source of the tab actions; wherever both are read, zoneInfo wins whenever it is non-null.
	 */
	private ZoneInfo zoneInfo;
	private ContentCard contentCard;

	/**
	 * Each callback field holds at most one registrant; calling the matching registerCallback
	 * again replaces the earlier one.
	 */
	private BundleCallback bundleCallback;
	private MapStateRestorer mapStateRestorer;
	private MapPauser mapPauser;
	private VoidCallback voidCallback;
	private ShakeViewHolder shakeViewHolder;
	private PauseCallback pauseCallback;
	private ContentMenuController contentMenuController;
	private ResumeCallback resumeCallback;
	private ActivityResultHandler activityResultHandler;
	private SharedPreferences sharedPrefs;
	/**
	 * Static, so every BaseActivity instance shares it; each onCreate replaces it with a new
	 * wrapper over the same preferences file.
	 */
	private static PrefsStore prefsStore;

	// Lets helper classes slide the content layout from outside
	public static void moveContent(BaseActivity activity, int deltaX) {
		// A positive deltaX moves the content and the panel right, uncovering more of the panel.
		activity.shiftContent(deltaX);
	}

	// Lets helper classes block or unblock the swipe gestures
	public static boolean setBlocked(BaseActivity activity, boolean blocked) {
		// Returns the value it was given, so callers can use the call inside an expression.
		activity.blocked = blocked;
		return blocked;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the application before any view exists, so the instance is known even if
		// later setup throws.
		MyApplication.instance.registerActivity(this);
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.con_baseview);
		metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		imageLoader = new ImageLoader(this);
		// Each getSerializableExtra returns null when its extra is absent; showAction is not
		// called with a null launchAction.
		launchAction = (ActionInfo) getIntent().getSerializableExtra(
				"ActionItem");
		innerItem = (ContentHolder) getIntent().getSerializableExtra(
				"InnerItem");
		isExtends = getIntent().getBooleanExtra("isExtends", false);

		defaultImage = DensityUtil.scaleBitmap(DensityUtil
				.drawableToBitmap(getResources().getDrawable(
						R.drawable.icon)));
		icon32Bitmap = DensityUtil.scaleBitmap(DensityUtil
				.drawableToBitmap(getResources().getDrawable(
						R.drawable.icon32x32)));

		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

		mainView = (LayoutRelative) findViewById(R.id.mainview);
		mainView.setBasetouch(true);
		// Preferences live in a private file named after the package; prefsStore wraps them for
		// the tip flag below.
		sharedPrefs = getBaseContext()
				.getSharedPreferences(
						"com.pelvazo.app.client1471151_preferences",
						Context.MODE_PRIVATE);
		prefsStore = new PrefsStore(sharedPrefs);

		leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
		listHeader = (RelativeLayout) findViewById(R.id.listHeader);

		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.btn_left);
		menuButton = (ImageView) findViewById(R.id.btn_menu);

		backButton.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));

		leftLayout.setVisibility(RelativeLayout.VISIBLE);
		listHeader.setVisibility(LinearLayout.VISIBLE);

		// Both the hidden panel and the content container route touches into onTouch, so a drag
		// works whichever one it starts on.
		leftLayout.setOnTouchListener(this);
		mainView.setOnTouchListener(this);
		mainView.setOndispatchTouchEvent(new ActivityHolder(this));

		// Long press is disabled because GestureDetector stops reporting scrolls after a long
		// press, which would stall a slow drag.
		gestureDetector = new GestureDetector(this);
		gestureDetector.setIsLongpressEnabled(false);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pins the content layout to the screen width, so changing its margins in shiftContent
		// moves it rather than resizing it.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		layoutParams.width = dm.widthPixels;
		mainLayout.setLayoutParams(layoutParams);

		layoutParams = (RelativeLayout.LayoutParams) leftLayout
				.getLayoutParams();
		// Parks the panel fully off-screen to the left; for example, a 200-pixel-wide panel gets a
		// left margin of -200.
		layoutParams.leftMargin = -layoutParams.width;
		leftLayout.setLayoutParams(layoutParams);

		// The flag is stored as soon as the tip is shown, so it appears only once per install; the
		// tip hides after 2000 ms or when tapped.
		if (!prefsStore.getBoolean("showtip")) {
			tipLayout = (RelativeLayout) findViewById(R.id.tiplayout);
			tipLayout.setVisibility(RelativeLayout.VISIBLE);
			prefsStore.putBoolean("showtip", true);
			handler.postDelayed(new HideViewRunnable(this), 2000);
			tipLayout.setOnClickListener(new HideViewClickListener(this));
		}

		backButton.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		backButton.setOnClickListener(new FinishClickListener(this));
		menuButton.setOnClickListener(new DataClickListener(this));
		listHeader.setOnTouchListener(new DataTouchListener(this));

		// When isExtends is true, the header and gestures are still set up, but mainView stays
		// empty.
		if (!isExtends) {
			if (innerItem != null && innerItem.valid) {
				tabScrollView = (HorizontalScrollView) findViewById(R.id.subtabscrollview);
				tabLayout = (LinearLayout) findViewById(R.id.subtabview);
				tabScrollView.setSmoothScrollingEnabled(true);
				tabScrollView.setVisibility(HorizontalScrollView.VISIBLE);

				// Tab actions come from the zone target when there is one, and otherwise from the
				// content card.
				zoneInfo = innerItem.target;
				contentCard = innerItem.content;

				currentTab = 0;

				if (zoneInfo != null) {
					// Builds one tab per action item. An empty action name is overwritten in the
					// shared ActionInfo with the channel string, so later calls to selectTab and
					// showAction also see the filled-in name.
					tabViews = new SubTabItemView[zoneInfo.actionItems.size()];
					for (int index = 0; index < zoneInfo.actionItems.size(); index++) {
						tabViews[index] = new SubTabItemView(this, this);
						RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						tabViews[index].setLayoutParams(tabLayoutParams);
						if (((ActionInfo) zoneInfo.actionItems.get(index)).actionName
								.equals(""))
							((ActionInfo) zoneInfo.actionItems.get(index)).actionName = getResources()
									.getString(R.string.channel);
						tabViews[index].tabName
								.setText(((ActionInfo) zoneInfo.actionItems.get(index)).actionName);

						// Only tab 0 starts highlighted, because currentTab was just reset to 0.
						if (currentTab == index) {
							tabViews[index].tabName.setTextColor(getResources()
									.getColor(R.color.submenuCurrentColor));
							tabViews[index].tabSelect
									.setBackgroundColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
						} else {
							tabViews[index].tabSelect
									.setBackgroundColor(getResources()
											.getColor(
													R.color.navitemunpressColor));
							tabViews[index].tabName.setTextColor(getResources()
									.getColor(R.color.submenuOtherColor));
						}
						// Zone tabs use ItemClickListener, while content-card tabs use
						// ActivityButtonListener; each listener receives its tab's index.
						tabViews[index]
								.setOnClickListener(new ItemClickListener(this,
										index));
						tabLayout.addView(tabViews[index]);
					}
				} else {
					tabViews = new SubTabItemView[contentCard.actionItems
							.size()];
					for (int index = 0; index < contentCard.actionItems.size(); index++) {
						tabViews[index] = new SubTabItemView(this, this);
						RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						tabViews[index].setLayoutParams(tabLayoutParams);
						if (((ActionInfo) contentCard.actionItems.get(index)).actionName
								.equals(""))
							((ActionInfo) contentCard.actionItems.get(index)).actionName = getResources()
									.getString(R.string.channel);
						tabViews[index].tabName
								.setText(((ActionInfo) contentCard.actionItems.get(index)).actionName);

						if (currentTab == index) {
							tabViews[index].tabName.setTextColor(getResources()
									.getColor(R.color.submenuCurrentColor));
							tabViews[index].tabSelect
									.setBackgroundColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
						} else {
							tabViews[index].tabSelect
									.setBackgroundColor(getResources()
											.getColor(
													R.color.navitemunpressColor));
							tabViews[index].tabName.setTextColor(getResources()
									.getColor(R.color.submenuOtherColor));
						}
						tabViews[index]
								.setOnClickListener(new ActivityButtonListener(
										this, index));
						tabLayout.addView(tabViews[index]);
					}
				}
				// Shows the first tab from the intent extras without loading, because load is
				// false.
				selectTab(currentTab, false);
			} else {
				// Without a tab strip, the launch action is shown straight from the intent extras.
				if (launchAction != null) {
					showAction(launchAction, false);
				}
			}
		}
	}

	/**
	 * Scrolls the strip so the chosen tab starts at the left edge, using the sum of the widths of
	 * the tabs before it; with widths 80 and 120, index 2 scrolls to 200. Before layout, getWidth
	 * returns 0, so the call from onCreate scrolls to 0.
	 */
	public final void selectTab(int selectedIndex, boolean load) {
		menuBar.hide();
		int currentX = 0;
		for (int index = 0; index < selectedIndex; index++)
			currentX += tabViews[index].getWidth();
		tabScrollView.smoothScrollTo(currentX, 0);
		// Resetting the old tab before highlighting the new one means that reselecting the current
		// tab still leaves it highlighted.
		tabViews[currentTab].tabSelect.setBackgroundColor(getResources()
				.getColor(R.color.navitemunpressColor));
		tabViews[currentTab].tabName.setTextColor(getResources().getColor(
				R.color.submenuOtherColor));
		tabViews[selectedIndex].tabName.setTextColor(getResources().getColor(
				R.color.submenuCurrentColor));
		tabViews[selectedIndex].tabSelect.setBackgroundColor(getResources()
				.getColor(R.color.submenuCurrentColor));

		currentTab = selectedIndex;

		// Uses the same zoneInfo-first rule as onCreate, so the index refers to the same list the
		// tabs were built from.
		if (zoneInfo != null) {
			showAction((ActionInfo) zoneInfo.actionItems.get(selectedIndex), load);
		} else {
			showAction((ActionInfo) contentCard.actionItems.get(selectedIndex), load);
		}
	}

	/**
	 * With load false, the view is built from data passed in the intent extras; with load true, a
	 * task is started with mainView and the layout params so it can fill the page itself.
	 */
	private void showAction(ActionInfo action, boolean load) {
		mainView.removeAllViews();
		RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// A positive dynaId outranks actionType: the page is always a module page, whatever its
		// type.
		if (action.dynaId > 0) {
			if (!load) {
				themePage = (ThemePage) getIntent().getSerializableExtra(
						"ModulePage");
				ModulePageView modulePage = new ModulePageView(this);
				modulePage.setLayoutParams(viewLayoutParams);
				modulePage.bind(this, action, themePage);
				mainView.addView(modulePage);
			} else {
				new ModulePageLoadTask(this, action, null, null, -1, innerItem,
						mainView, viewLayoutParams).execute();
			}
		} else
			switch (action.actionType) {
			case 1:
				// 列表页
				if (!load) {
					listInfo = (PageContent) getIntent().getSerializableExtra(
							"ListInfo");
					// uiControl picks the list layout. Values 5, 6 and any unlisted value all use
					// CListView, and 10 uses the map only when the showMap string is "1".
					switch (action.uiControl) {
					case 1:
						CListGridView listGrid = new CListGridView(this);
						listGrid.setLayoutParams(viewLayoutParams);
						listGrid.setup(this, action, listInfo);
						mainView.addView(listGrid);
						break;
					case 2:
						CListGalleryView listGallery = new CListGalleryView(this);
						listGallery.setLayoutParams(viewLayoutParams);
						listGallery.init(this, action, listInfo);
						mainView.addView(listGallery);
						break;
					case 3:
						CListGridImgTxtView listGridImgTxt = new CListGridImgTxtView(
								this);
						listGridImgTxt.setLayoutParams(viewLayoutParams);
						listGridImgTxt.setup(this, action, listInfo);
						mainView.addView(listGridImgTxt);
						break;
					case 4:
						CListFullView listFull = new CListFullView(this);
						listFull.setLayoutParams(viewLayoutParams);
						listFull.init(this, action, listInfo);
						mainView.addView(listFull);
						break;
					case 5:
						CListView listDefault = new CListView(this);
						listDefault.setLayoutParams(viewLayoutParams);
						listDefault.bind(this, action, listInfo);
						mainView.addView(listDefault);
						break;
					// These four values get a shake view, which is bound without the list data.
					case 18:
					case 11:
					case 12:
					case 19:
						CShakeView listShake = new CShakeView(this);
						listShake.setLayoutParams(viewLayoutParams);
						listShake.bind(this, action);
						mainView.addView(listShake);
						break;
					case 6:
						CListView listZhibo = new CListView(this);
						listZhibo.setLayoutParams(viewLayoutParams);
						listZhibo.bind(this, action, listInfo);
						mainView.addView(listZhibo);
						break;
					case 10:
						if (getString(R.string.showMap).equals("1")) {
							CListMapView listMap = new CListMapView(this);
							listMap.setLayoutParams(viewLayoutParams);
							listMap.setup(this, listInfo);
							mainView.addView(listMap);
						} else {
							CListView listMapDef = new CListView(this);
							listMapDef.setLayoutParams(viewLayoutParams);
							listMapDef.bind(this, action, listInfo);
							mainView.addView(listMapDef);
						}
						break;
					default:
						CListView listGridDef = new CListView(this);
						listGridDef.setLayoutParams(viewLayoutParams);
						listGridDef.bind(this, action, listInfo);
						mainView.addView(listGridDef);
					}
				} else {
					new ListLoadTask(this, action, null, null, -1, innerItem,
							mainView, viewLayoutParams).execute();
				}
				break;

			case 2:
				// Read before the load check, so the field is refreshed even when the page is
				// loaded by a task.
				pageDetail = (PageDetail) getIntent().getSerializableExtra(
						"HtmlPageInfo");
				if (!load) {
					// Values 0 and any unlisted uiControl both fall to ContentShowView.
					switch (action.uiControl) {
					case 2:
						CommodityDetailPageView pageDetailView = new CommodityDetailPageView(
								this);
						pageDetailView.setLayoutParams(viewLayoutParams);
						pageDetailView.bind(this, action, pageDetail);
						mainView.addView(pageDetailView);
						break;
					case 3:
						WeiboDetailPageView weiboDetailView = new WeiboDetailPageView(
								this);
						weiboDetailView.setLayoutParams(viewLayoutParams);
						weiboDetailView.bind(this, action, pageDetail);
						mainView.addView(weiboDetailView);
						break;
					case 301:
						PersonDetailPageView personDetailPageView = new PersonDetailPageView(
								this);
						personDetailPageView.setLayoutParams(viewLayoutParams);
						personDetailPageView.bind(this, action, pageDetail);
						mainView.addView(personDetailPageView);
						break;
					case 0:
					default:
						ContentShowView contentShowView = new ContentShowView(
								this);
						contentShowView.setLayoutParams(viewLayoutParams);
						contentShowView.setup(this, action, pageDetail);
						mainView.addView(contentShowView);
						break;
					}
				} else {
					new HtmlPageLoadTask(this, action, null, null, -1,
							innerItem, mainView, viewLayoutParams).execute();
				}
				break;

			case 3:
				formPage = (FormPage) getIntent().getSerializableExtra(
						"ApiFormShowList");
				// ShareType defaults to 0 when the extra is absent, and it reaches both the view
				// and the load task.
				int shareType = getIntent().getIntExtra("ShareType",
						0);

				if (!load) {
					ActionView actionView = new ActionView(this);
					actionView.setLayoutParams(viewLayoutParams);
					actionView.init(this, action, formPage, shareType);
					mainView.addView(actionView);
				} else {
					new ActionLoadTask(this, action, null, null, shareType,
							-1, innerItem, mainView, viewLayoutParams)
							.execute();
				}
				break;

			case 10:
				// Replaces each "{0}" with the username saved in the "login" preferences, or with
				// an empty string if none is saved. For example, "p?u={0}" becomes "p?u=u42". The
				// result is written back into the action, so showing it again finds nothing to
				// replace.
				if (action.sourceId.indexOf("{0}") >= 0) {
					SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
					String senderId = sp.getString("username", "");
					action.sourceId = action.sourceId.replace("{0}", senderId);
				}
				InnerWebView innerWebView = new InnerWebView(this);
				innerWebView.setLayoutParams(viewLayoutParams);
				innerWebView.bind(this, action);
				mainView.addView(innerWebView);
				break;

			// Cases that start another activity add nothing, so mainView is left empty after the
			// clear above.
			case 11:
				Intent imageactivity = new Intent(this,
						ImageViewerActivity.class);
				startActivity(imageactivity);
				break;
			case 14:
				// Strips the prefix to get a package name, so "&PackageID=com.x.y" gives
				// "com.x.y".
				String packageId = action.actionParam.replace(
						"&PackageID=", "");
				Intent launcherIntent = new Intent("android.intent.action.MAIN",
						null);
				launcherIntent.addCategory("android.intent.category.LAUNCHER");

				PackageManager pm = getPackageManager();
				List<ResolveInfo> activityInfos = pm.queryIntentActivities(launcherIntent,
						0);
				String classNameString = "";
				// Takes the first launcher activity whose package matches; if none matches,
				// classNameString stays empty and the content view is shown instead.
				for (int j = 0; j < activityInfos.size(); j++) {
					AppUtils.logDebug("CheckNewService", activityInfos.get(j).activityInfo.packageName);
					if (activityInfos.get(j).activityInfo.packageName
							.equals(packageId)) {
						classNameString = activityInfos.get(j).activityInfo.name;
						break;
					}
				}
				if (classNameString.equals("")) {
					ContentShowView contentShow = new ContentShowView(this);
					contentShow.setLayoutParams(viewLayoutParams);
					contentShow.setup(this, action, pageDetail);
					mainView.addView(contentShow);
				} else {
					Intent newAct = new Intent();
					newAct.setClassName(packageId, classNameString);
					startActivity(newAct);
				}
				break;
			case 15:
				Intent payList = new Intent(this, PaylistActivity.class);
				Bundle bundlePay = new Bundle();
				bundlePay.putSerializable("ActionItem", action);
				payList.putExtras(bundlePay);
				startActivity(payList);
				break;
			case 100:
				// ACTION_DIAL opens the dialer with the number filled in; it does not place the
				// call.
				Uri uri = Uri.parse("tel:" + action.sourceId);
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(dialIntent);
				break;
			case 101:
			case 102:
				Intent itmail = new Intent("android.intent.action.VIEW");
				itmail.setData(Uri.parse(action.sourceId));
				startActivity(itmail);
				break;
			case 103:
				Intent capture = new Intent(this, CaptureActivity.class);
				Bundle bundleCapture = new Bundle();
				bundleCapture.putSerializable("ActionItem", action);
				capture.putExtras(bundleCapture);
				startActivity(capture);
				break;
			case 104:
			case 105:
				// The install prompt appears only when the API object exists and reports WeChat
				// missing; a null API falls through to the share task. The last task argument is
				// true only for type 105.
				if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
					new AlertDialog.Builder(BaseActivity.this)
							.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(getString(R.string.msg_share_installwx))
							.setNegativeButton(R.string.close,
									new BaseCancelListener(BaseActivity.this))
							.show();
				} else
					new WeChatShareTask(action.img, action.sourceId,
							action.description, action.actionName,
							action.actionType == 105).execute();
				break;
			// Unknown types show nothing, leaving mainView empty.
			default:
				break;
			}
	}

	/**
	 * A null title keeps the current title; any other title is parsed as HTML, so tags in it are
	 * rendered.
	 */
	public final void updateHeader(String title, ArrayList<ActionInfo> menuInfo) {
		if (title != null)
			titleView.setText(Html.fromHtml(title));
		menuBar.setlistAdapter(this, menuInfo, null);
	}

	/**
	 * These two overloads take both the title and the menu items from the page object.
	 */
	public final void updateHeader(PageContent pageInfo) {
		titleView.setText(Html.fromHtml(pageInfo.title));
		menuBar.setlistAdapter(this, pageInfo.actionItems, null);
	}

	public final void updateHeader(PageDetail pageInfo) {
		titleView.setText(Html.fromHtml(pageInfo.title));
		menuBar.setlistAdapter(this, pageInfo.actionItems, null);
	}

	public final void registerCallback(BundleCallback callback) {
		bundleCallback = callback;
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		// Runs before super, so whatever the callback writes goes into the same bundle that is
		// saved.
		if (bundleCallback != null) {
			bundleCallback.handleBundle(state);
		}
		super.onSaveInstanceState(state);
	}

	public final void registerCallback(MapStateRestorer restorer) {
		mapStateRestorer = restorer;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The map state is restored before the default view-state restore runs.
		if (mapStateRestorer != null) {
			mapStateRestorer.restoreMapState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	public final void registerCallback(MapPauser pauser) {
		mapPauser = pauser;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapPauser != null) {
			mapPauser.pauseMap();
		}
		// The AnalyticsType string picks the tracker: "1" uses NdAnalytics, "2" uses AppUtils, and
		// any other value tracks nothing; onResume uses the same choice.
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackPause(this);
		}
	}

	public final void registerCallback(VoidCallback cb) {
		voidCallback = cb;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (voidCallback != null) {
			// The registered callback runs on every resume, including the first one after
			// onCreate.
			voidCallback.execute();
		}
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackResume(this);
		}
	}

	public final void registerCallback(ShakeViewHolder holder) {
		shakeViewHolder = holder;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (shakeViewHolder != null) {
			shakeViewHolder.startShake();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public final void registerCallback(PauseCallback cb) {
		pauseCallback = cb;
	}

	@Override
	protected void onDestroy() {
		// The registered callback runs after the default teardown.
		super.onDestroy();
		if (pauseCallback != null) {
			pauseCallback.pause();
		}
	}

	public final void registerCallback(
			ContentMenuController controller) {
		contentMenuController = controller;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Lets the registered controller change the menu before the default handling returns its
		// result.
		if (contentMenuController != null) {
			contentMenuController.updateMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	public final void registerCallback(ResumeCallback cb) {
		resumeCallback = cb;
	}

	public final void registerCallback(ActivityResultHandler handler) {
		activityResultHandler = handler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is handled here; results for every request code then reach the
		// registered handler at the end, even after finish() has been called.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			// Brings the main activity to the front, clearing the activities above it; SINGLE_TOP
			// keeps its existing instance.
			case 7: {
				Intent i = new Intent(this, main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
				break;
			case 8: {
				// Without SINGLE_TOP, CLEAR_TOP recreates the main activity, which then receives
				// the RELOAD extra.
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
			}
				break;
			case 6: {
				// Passes result 2 back to whoever started this activity, then closes it.
				setResult(2);
				finish();
			}
				break;
			case 1:
				finish();
				break;
			case 2:
				if (resumeCallback != null) {
					resumeCallback.resume();
				}
				break;
			}
		default:
			break;
		}
		if (activityResultHandler != null) {
			activityResultHandler.handleActivityResult(requestCode, resultCode, data);
		}
	}

	public final void hideMenu() {
		menuBar.hide();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the content is shifted, back is consumed. When the panel is uncovered (positive
		// margin), it is slid shut with the panel width and -30, the same -30 that onTouch uses
		// when sliding back; a negative margin just swallows the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
					.getLayoutParams();
			if (params.leftMargin != 0) {
				if (params.leftMargin > 0) {
					ProgressiveTask progressTask = new ProgressiveTask(this);
					progressTask
							.execute(new Integer[] {
									leftLayout.getLayoutParams().width, -30 });
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Changing the left and right margins by opposite amounts keeps the content width fixed, and
	 * the panel moves the same distance so it stays beside the content. With a 200-pixel panel and
	 * deltaX 50, the content margin goes from 0 to 50 and the panel margin from -200 to -150.
	 */
	private void shiftContent(int deltaX) {
		RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		mainParams.leftMargin += deltaX;
		mainParams.rightMargin -= deltaX;
		mainLayout.setLayoutParams(mainParams);

		RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout
				.getLayoutParams();
		leftParams.leftMargin += deltaX;
		leftLayout.setLayoutParams(leftParams);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Records the view even when the gesture is later ignored.
		touchedView = v;
		if (MotionEvent.ACTION_UP == event.getAction()) {
			if (scrolling && !blocked) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
						.getLayoutParams();
				// On finger-up after a drag, a fully uncovered panel animates the remaining
				// distance and finishes the activity; otherwise it slides back by the current
				// margin. With a 200-pixel panel, a margin of 120 slides back 120, and a margin of
				// 200 animates 0 and finishes.
				if (params.leftMargin > 0 && !blocked) {
					if (Math.abs(params.leftMargin) >= leftLayout
							.getLayoutParams().width) {
						ProgressiveTask progressTask = new ProgressiveTask(
								this);
						progressTask.execute(new Integer[] {
								leftLayout.getLayoutParams().width
										- Math.abs(params.leftMargin),
								30 });
						BaseActivity.this.finish();
					} else {
						ProgressiveTask progressTask = new ProgressiveTask(
								this);
						progressTask.execute(new Integer[] {
								Math.abs(params.leftMargin), -30 });
					}
				}
			}
		}
		// Every event, including finger-up, is also passed to the detector, and its result is what
		// this listener returns.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Resets the per-gesture state so a drag from an earlier gesture cannot trigger settling.
		scrolling = false;
		scrollOffset = 0;
		scrollDirection = 0;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		if (params.leftMargin > 0)
			scrollDirection = 1;
		else if (params.leftMargin < 0)
			scrollDirection = -1;
		// Returning true makes onTouch claim the down event, which is what lets the later move and
		// up events reach this listener.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are ignored, so the panel moves only through scrolls and the finger-up settling.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!blocked) {
			scrolling = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout
					.getLayoutParams();
			// distanceX is the previous x minus the current x, so positive means the finger moved
			// left. A single step wider than the panel is discarded.
			if (Math.abs(distanceX) > leftParams.width) {
				return false;
			}
			scrollOffset = (int) distanceX;
			// Moving left can close the panel only as far as its current margin: with a margin of
			// 80, a step of 100 is cut to 80, bringing the margin to 0. With no positive margin,
			// the limit is 0 and nothing moves.
			if (scrollOffset > 0) {
				int maxOffset = 0;
				if (params.leftMargin > 0)
					maxOffset += params.leftMargin;
				if (scrollOffset >= maxOffset) {
					scrollOffset = maxOffset;
				}
			} else if (scrollOffset < 0) {
				// Moving right can open the panel only up to its width: with width 200 and margin
				// 150, a step of -80 is cut to -50. If the content is shifted left, the limit
				// stays 0. If the gesture began that way but the margin is now at least 0, the
				// step is dropped.
				int maxOffset = 0;
				if (params.leftMargin >= 0) {
					if (scrollDirection < 0)
						return false;
					else
						maxOffset = leftParams.width
								- Math.abs(params.leftMargin);
				}
				if (scrollOffset <= -maxOffset) {
					scrollOffset = -maxOffset;
				}
			}

			// Offset and margin have opposite signs, because a leftward finger (positive offset)
			// must reduce the margin.
			if (0 != scrollOffset)
				shiftContent(-scrollOffset);
		}
		// Returns false whether or not the layouts moved.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		final View v = touchedView;
		final RelativeLayout mainView = mainLayout;
		// Reports every single tap as handled.
		return true;
	}
}
