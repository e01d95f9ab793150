/*
 * Shows one page of content in a WebView under a toolbar, either by loading a ready HTML string or
 * by turning a list of typed text, link and image items into HTML that collects in htmlBuffer and
 * is wrapped by buildPageHtml. setup must run first: it binds the child views, fills the fields,
 * configures the WebView and starts the first loadContent. Navigation uses two stacks of
 * LabeledFlag entries. Entries with selected true move through the WebView's own history, and the
 * rest restart loadRunnable on a new thread. The static accessors let listener and task classes
 * read and write this view's private state.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionInfo;
import unnamed.AlertWebChromeClient2;
import unnamed.BackButtonClickListener;
import unnamed.BottomPanelDragListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentDragTouchListener;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuController;
import unnamed.ContentRefreshListener;
import unnamed.ContentReloadListener;
import unnamed.ContentShowHelper;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.DownloadStartListener2;
import unnamed.HtmlLoader;
import unnamed.LabeledFlag;
import unnamed.NightModeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.OptimizeModeMenuListener;
import unnamed.PageDetail;
import unnamed.ContentReloadClickListener;
import unnamed.StatusInfo;
import unnamed.ContentForwardClickListener;
import unnamed.ApiHelper;
import unnamed.ShareClickListener2;
import unnamed.ShowImageMenuListener;
import unnamed.TextLinkItem;
import unnamed.TextSizeMenuListener;
import unnamed.ActionClickListener2;

public class ContentShowView extends LinearLayout {

    // UI components
    private WebView webView;
    /**
     * Bound by id in setup and null until it runs.
     */
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView menuButton;
    private ImageView refreshButton;
    private ImageView goBackButton;
    private ImageView shareButton;
    private LinearLayout toolbar;
    /**
     * Supplied from outside through setOptionsMenu; updateOptionsMenu does nothing while it is
     * null.
     */
    private Menu optionsMenu;

    // Navigation stacks
    private Stack backStack = new Stack();
    /**
     * Both stacks are raw and hold LabeledFlag entries; goBack, goForward and reload read label as
     * the url and branch on selected.
     */
    private Stack forwardStack = new Stack();

    // Content data
    private ActionInfo item;
    private PageDetail content;
    private BaseActivity activity;

    // State
    private String url;
    /**
     * Empty until loadContent copies content.url into it.
     */
    private String contentUrl = "";
    private String originalUrl;
    private String loadedUrl = "";
    /**
     * Cleared to "" when loadContent builds HTML from items, and set to "1" by reload for an entry
     * outside WebView history; others read it through getReloadFlag.
     */
    private String reloadFlag = "";

    private boolean loading = false;
    private boolean contentLoaded = false;
    private boolean paused = false;
    /**
     * True only for the first loadContent call, whose value goes into the first back-stack entry;
     * every later call sees false.
     */
    private boolean firstLoad = true;
    /**
     * True when a move is handed to WebView history (goBack, goForward, reload) and false when the
     * content is loaded again; loadContent resets it to false.
     */
    private boolean historyNavigation = false;
    private boolean nightMode = false;
    private boolean touchMoved = false;

    /**
     * Starts at 1; goBack, goForward and reload set it back to 1 before starting loadRunnable.
     */
    private int loadState = 1;
    /**
     * Set in setup from activity.screenHeight minus 150, so a height of 800 gives 650.
     */
    private int displayWidth;
    /**
     * Set in setup from activity.screenWidth minus 40, so 480 gives 440; it becomes the LimitWidth
     * query value of proxied image urls, with 280 used when the result is exactly 0.
     */
    private int imageLimitWidth;
    /**
     * Written and read only through setDragY and getDragY.
     */
    private int dragY;

    /**
     * Written and read only through the touch accessors below.
     */
    private float touchDownX = 0;
    private float touchMoveX = 0;

    // Content building
    private StringBuilder htmlBuffer = new StringBuilder();

    // Utilities
    private SharedPreferences prefs;
    private AlertDialog dialog;
    private ProgressDialog progressDialog;
    /**
     * Created with the thread's looper at construction, so posted runnables (HtmlLoader,
     * DialogShowRunnable) run on that thread.
     */
    private Handler handler = new Handler();

    // Runnable references
    public Runnable loadRunnable = new ContentLoadTask(this);

    // Static accessors used by the helper classes in the unnamed package

    public static String getReloadFlag(ContentShowView view) {
        return view.reloadFlag;
    }

    public static ProgressDialog getProgressDialog(ContentShowView view) {
        return view.progressDialog;
    }

    public static void runLoadContent(ContentShowView view) {
        view.loadContent();
    }

    public static String getOriginalUrl(ContentShowView view) {
        return view.originalUrl;
    }

    /**
     * Each setter here returns the value it stored, so a caller can use the assignment as an
     * expression.
     */
    public static float setTouchDownX(ContentShowView view, float value) {
        view.touchDownX = value;
        return value;
    }

    public static int setDragY(ContentShowView view, int value) {
        view.dragY = value;
        return value;
    }

    public static AlertDialog setDialog(ContentShowView view, AlertDialog dialog) {
        view.dialog = dialog;
        return dialog;
    }

    public static Menu setOptionsMenu(ContentShowView view, Menu menu) {
        view.optionsMenu = menu;
        return menu;
    }

    public static LinearLayout getToolbar(ContentShowView view) {
        return view.toolbar;
    }

    public static PageDetail setContent(ContentShowView view, PageDetail content) {
        view.content = content;
        return content;
    }

    public static String setUrl(ContentShowView view, String url) {
        view.url = url;
        return url;
    }

    public static StringBuilder setHtmlBuffer(ContentShowView view, StringBuilder buffer) {
        view.htmlBuffer = buffer;
        return buffer;
    }

    public static boolean setPaused(ContentShowView view, boolean value) {
        view.paused = value;
        return value;
    }

    public static float setTouchMoveX(ContentShowView view, float value) {
        view.touchMoveX = value;
        return value;
    }

    // Always resets the load state to 1
    public static int setLoadState(ContentShowView view, int state) {
        view.loadState = 1;
        return 1;
    }

    public static ImageView getMenuButton(ContentShowView view) {
        return view.menuButton;
    }

    public static String setLoadedUrl(ContentShowView view, String value) {
        view.loadedUrl = value;
        return value;
    }

    public static boolean setTouchMoved(ContentShowView view, boolean value) {
        view.touchMoved = value;
        return value;
    }

    public static ImageView getGoBackButton(ContentShowView view) {
        return view.goBackButton;
    }

    public static String setReloadFlag(ContentShowView view, String value) {
        view.reloadFlag = value;
        return value;
    }

    public static boolean setHistoryNavigation(ContentShowView view, boolean value) {
        view.historyNavigation = value;
        return value;
    }

    public static float getTouchDownX(ContentShowView view) {
        return view.touchDownX;
    }

    public static boolean setLoading(ContentShowView view, boolean value) {
        view.loading = value;
        return value;
    }

    public static float getTouchMoveX(ContentShowView view) {
        return view.touchMoveX;
    }

    public static boolean setNightMode(ContentShowView view, boolean value) {
        view.nightMode = value;
        return value;
    }

    public static BaseActivity getActivity(ContentShowView view) {
        return view.activity;
    }

    public static Stack getBackStack(ContentShowView view) {
        return view.backStack;
    }

    public static int getDragY(ContentShowView view) {
        return view.dragY;
    }

    public static boolean isPaused(ContentShowView view) {
        return view.paused;
    }

    public static int getDisplayWidth(ContentShowView view) {
        return view.displayWidth;
    }

    public static boolean isTouchMoved(ContentShowView view) {
        return view.touchMoved;
    }

    public static String getContentUrl(ContentShowView view) {
        return view.contentUrl;
    }

    public static WebView getWebView(ContentShowView view) {
        return view.webView;
    }

    public static Handler getUiHandler(ContentShowView view) {
        return view.handler;
    }

    public static Stack getForwardStack(ContentShowView view) {
        return view.forwardStack;
    }

    public static boolean isHistoryNavigation(ContentShowView view) {
        return view.historyNavigation;
    }

    public static ImageView getForwardButton(ContentShowView view) {
        return view.forwardButton;
    }

    public static PageDetail getContent(ContentShowView view) {
        return view.content;
    }

    /**
     * Wrap the built content into a full HTML page using the text size and night mode settings
     */
    public static String buildPageHtml(ContentShowView view) {
        // Reads the txtSize preference, which holds one of the platform TextAppearance style ids
        // and defaults to Small; Large gives "large", Small "small", and Medium or any other
        // stored value "medium".
        String fontSize;
        switch (view.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small)) {
            case android.R.style.TextAppearance_Large:
                fontSize = "large";
                break;
            case android.R.style.TextAppearance_Medium:
                fontSize = "medium";
                break;
            case android.R.style.TextAppearance_Small:
                fontSize = "small";
                break;
            default:
                fontSize = "medium";
                break;
        }
        String textColor;
        String bgColor;
        // Colours come from the nightMode field, set through setNightMode, not from the NightMode
        // preference that updateOptionsMenu reads.
        if (view.nightMode) {
            textColor = "#dddddd";
            bgColor = "#000000";
        } else {
            bgColor = "#ffffff";
            textColor = "#000000";
        }
        // htmlBuffer is inserted without further escaping, because loadContent escaped each item
        // as it appended it. Images are capped at the page width and the body sits in a centred
        // div 90% wide.
        return "<html><head><style>img{max-width:100%}</style><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes\"/></head><body style=\";word-wrap:break-word; word-break:break-all;line-height:25px;background-color:"
                + bgColor + ";color:" + textColor + ";font-size:" + fontSize + "\"><div style='margin:0px auto;width:90%;'>"
                + view.htmlBuffer.toString() + "</div><br/></body></html>";
    }

    public static boolean isLoading(ContentShowView view) {
        return view.loading;
    }

    public static int getImageLimitWidth(ContentShowView view) {
        return view.imageLimitWidth;
    }

    public static int getLoadState(ContentShowView view) {
        return view.loadState;
    }

    public static SharedPreferences getPrefs(ContentShowView view) {
        return view.prefs;
    }

    public static ActionInfo getItem(ContentShowView view) {
        return view.item;
    }

    public static String getUrl(ContentShowView view) {
        return view.url;
    }

    public static String getLoadedUrl(ContentShowView view) {
        return view.loadedUrl;
    }

    /**
     * Only inflates R.layout.htmlshow into this layout; no field is bound until setup runs.
     */
    public ContentShowView(Context context) {
        super(context);
        inflate(context, R.layout.htmlshow, this);
    }

    /**
     * Initialize and wire up the view with data and listeners
     * @param activity the base activity
     * @param item the content item
     * @param content the page content
     */
    public final void setup(BaseActivity activity, ActionInfo item, PageDetail content) {
        this.activity = activity;
        this.item = item;
        this.content = content;

        this.loadedUrl = "";
        // The item's sourceId becomes the current url and so the label of the first back-stack
        // entry.
        this.url = item.sourceId;

        // Initialize view components
        this.backButton = (ImageView) findViewById(R.id.back);
        this.forwardButton = (ImageView) findViewById(R.id.forward);
        this.menuButton = (ImageView) findViewById(R.id.menu);
        this.refreshButton = (ImageView) findViewById(R.id.refresh);
        this.goBackButton = (ImageView) findViewById(R.id.goback);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.toolbar = (LinearLayout) findViewById(R.id.toolbar);

        // Hide the toolbar when the item asks for it
        if (item.uiControl == 1) {
            this.toolbar.setVisibility(View.GONE);
        }

        this.webView = (WebView) findViewById(R.id.contentwebview);
        this.displayWidth = activity.screenHeight - 150;
        this.imageLimitWidth = activity.screenWidth - 40;
        this.prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

        // The fallback applies only when screenWidth is exactly 40; negative results are kept.
        if (this.imageLimitWidth == 0) {
            this.imageLimitWidth = 280;
        }

        // Wire up gesture listeners
        this.webView.setOnTouchListener(new ContentTouchListener(this, item));

        this.backButton.setOnClickListener(new BackButtonClickListener(this));
        this.forwardButton.setOnClickListener(new ContentForwardClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener2(this, item, content));
        this.refreshButton.setOnClickListener(new ContentReloadClickListener(this));
        this.goBackButton.setOnTouchListener(new ContentDragTouchListener(this));
        this.menuButton.setOnTouchListener(new BottomPanelDragListener(this, item));

        // Registered before the first load; the refresh and reload callbacks at the end of setup
        // are registered only after loadContent has returned.
        this.activity.registerCallback(new ContentMenuController(this));

        // Configure WebView
        this.webView.setBackgroundColor(-1);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Page scripts can reach ContentShowHelper under the name "zhuievent"; this needs the
        // JavaScript setting enabled a few lines above.
        this.webView.addJavascriptInterface(new ContentShowHelper(this), "zhuievent");
        this.webView.setWebChromeClient(new AlertWebChromeClient2(this, new WebChromeClient()));
        this.webView.setDownloadListener(new DownloadStartListener2(this));
        this.webView.setWebViewClient(new ContentWebViewClient(this, content));

        // Create progress dialog
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);

        // Start loading content
        loadContent();

        this.activity.registerCallback(new ContentRefreshListener(this));
        this.activity.registerCallback(new ContentReloadListener(this));
    }

    /**
     * Load the content based on current state and build HTML if needed
     */
    private void loadContent() {
        // Every call pushes the current url, so each load adds one back-stack entry; goBack and
        // goForward pop one before restarting loadRunnable.
        this.backStack.push(new LabeledFlag(this.url, this.firstLoad, false));
        this.firstLoad = false;
        this.historyNavigation = false;

        boolean canRefresh = this.content.canRefresh;
        this.contentUrl = this.content.url;

        // Build header HTML with title, date, and source
        boolean hasHeader = false;

        // corpTitle, corpAddDate, corpSource and orgHtml must be non-null, since equals is called
        // on each. A non-empty corpTitle also replaces content.title before updateHeader reads it.
        if (!this.content.corpTitle.equals("")) {
            hasHeader = true;
            this.content.title = this.content.corpTitle;
            htmlBuffer.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">" +
                TextUtils.htmlEncode(this.content.corpTitle) + "</div>");
        }

        if (!this.content.corpAddDate.equals("")) {
            hasHeader = true;
            htmlBuffer.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">" +
                TextUtils.htmlEncode(this.content.corpAddDate) + "</div>");
        }

        if (!this.content.corpSource.equals("")) {
            hasHeader = true;
            htmlBuffer.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">" +
                activity.getString(R.string.source) + ":" + TextUtils.htmlEncode(this.content.corpSource) + "</div>");
        }

        // The 20px spacer appears only if at least one of title, date or source was written.
        if (hasHeader) {
            htmlBuffer.append("<div style='height:20px;'></div>");
        }

        // Nothing in this file sets contentLoaded back to false, so once a page with orgHtml has
        // loaded it stays true. That also hides the extra menu options in updateOptionsMenu.
        if (!this.content.orgHtml.equals("")) {
            this.contentLoaded = true;
        }

        // Each call made while contentLoaded is false inserts another ActionInfo with uiControl
        // 101 at index 0 of actionItems.
        if (!this.contentLoaded) {
            ActionInfo refreshItem = new ActionInfo();
            refreshItem.uiControl = 101;
            this.content.actionItems.add(0, refreshItem);
        }

        activity.updateHeader(this.content);
        this.originalUrl = this.content.url;

        // This branch loads orgHtml as it is. The header divs appended above stay in htmlBuffer
        // and are not part of what is loaded here.
        if (!this.content.orgHtml.equals("")) {
            // Load pre-built HTML directly
            String baseUrl = this.content.url;
            // An empty content.url falls back to the API root from ApiHelper.getApiUrl, so
            // relative links in orgHtml still get a base.
            if (baseUrl.equals("")) {
                baseUrl = ApiHelper.getApiUrl(activity, "");
            }

            this.webView.getSettings().setSupportZoom(false);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.webView.getSettings().setSupportMultipleWindows(false);
            this.webView.getSettings().setUseWideViewPort(false);
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            // Network images are blocked for the ready HTML, and loading is cleared at once
            // because nothing is posted in this branch.
            this.webView.getSettings().setBlockNetworkImage(true);
            this.webView.loadDataWithBaseURL(baseUrl, this.content.orgHtml, "text/html", "utf-8", "");
            this.contentLoaded = true;
            this.loading = false;
        } else {
            // Build HTML from content items
            this.reloadFlag = "";
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            this.webView.getSettings().setUseWideViewPort(false);

            ArrayList items = this.content.items;
            int itemCount = items.size();
            // Each item becomes a div or span carrying optional colour styles, an optional strong,
            // then markup chosen by type. An unknown type leaves only the wrapper tags.
            for (int i = 0; i < itemCount; i++) {
                TextLinkItem linkItem = (TextLinkItem) items.get(i);

                // Open wrapper tag
                if (linkItem.isDiv) {
                    htmlBuffer.append("<div style=\"");
                } else {
                    htmlBuffer.append("<span style=\"");
                }

                if (!linkItem.foreColor.equals("")) {
                    htmlBuffer.append("color:" + TextUtils.htmlEncode(linkItem.foreColor) + ";");
                }
                if (!linkItem.bgColor.equals("")) {
                    htmlBuffer.append("background-color:" + TextUtils.htmlEncode(linkItem.bgColor) + ";");
                }
                htmlBuffer.append("\">");

                // Optional bold
                if (linkItem.strong) {
                    htmlBuffer.append("<strong>");
                }

                // Render content based on item type
                switch (linkItem.type) {
                    case 0: // Plain text
                        // The text is escaped first, then CRLF pairs become <br/> and spaces
                        // become &nbsp;; "a b\r\nc" turns into "a&nbsp;b<br/>c". A lone \n is left
                        // unchanged.
                        htmlBuffer.append(TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                        break;

                    case 1: // Link
                        // Links carry scheme prefixes such as link:, img:, down:, video:,
                        // innerurl:, nav:, action:, actionitems: and actionitem: in place of plain
                        // urls.
                        htmlBuffer.append("<a href=\"link:" + TextUtils.htmlEncode(linkItem.url) + "\">" +
                            TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                        break;

                    case 2: // Image only
                        // ShowImg defaults to 1, which shows images. Any other value shows the
                        // bracketed img string inside the same img: link.
                        int showImages = prefs.getInt("ShowImg", 1);
                        String imgUrl = linkItem.imgUrl;
                        htmlBuffer.append("<a href=\"img:" + TextUtils.htmlEncode(linkItem.imgUrl) + "\">");
                        if (showImages == 1) {
                            // The image is fetched through the API's ImageShow.ashx with
                            // imageLimitWidth; at 440 the src starts
                            // "<api>/utility/ImageShow.ashx?LimitWidth=440&U=", followed by the
                            // escaped image url and buildRequestQuery's parameters.
                            htmlBuffer.append("<img src=\"" + ApiHelper.getApiUrl(activity, "") + "/utility/ImageShow.ashx?LimitWidth=" +
                                this.imageLimitWidth + "&U=" + TextUtils.htmlEncode(imgUrl) + ApiHelper.buildRequestQuery(activity) + "\"/></a>");
                        } else {
                            // Here both branches close the anchor themselves; case 3 closes it
                            // after its if.
                            htmlBuffer.append("【" + activity.getString(R.string.img) + "】</a>");
                        }
                        break;

                    case 3: // Image with link
                        int showLinkImages = prefs.getInt("ShowImg", 1);
                        String imgUrlLink = linkItem.imgUrl;
                        htmlBuffer.append("<a href=\"link:" + TextUtils.htmlEncode(linkItem.url) + "\">");
                        if (showLinkImages == 1) {
                            htmlBuffer.append("<img src=\"" + ApiHelper.getApiUrl(activity, "") + "/utility/ImageShow.ashx?LimitWidth=" +
                                this.imageLimitWidth + "&U=" + TextUtils.htmlEncode(imgUrlLink) + ApiHelper.buildRequestQuery(activity) + "\"/> ");
                        } else {
                            htmlBuffer.append("【" + activity.getString(R.string.img) + "】");
                        }
                        htmlBuffer.append("</a>");
                        break;

                    case 4: // Inline page
                        htmlBuffer.append("<a href=\"link:" + TextUtils.htmlEncode(linkItem.url) + "\">【" +
                            activity.getString(R.string.inlinepage) + "】</a>");
                        break;

                    case 5: // Download
                        htmlBuffer.append("<a href=\"down:" + TextUtils.htmlEncode(linkItem.url) + "\">" +
                            TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a><br />");
                        break;

                    case 6: // Video link
                        htmlBuffer.append("<a href=\"video:" + TextUtils.htmlEncode(linkItem.url) + "\">" +
                            TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                        break;

                    case 7: // Download link
                        htmlBuffer.append("<a href=\"down:" + TextUtils.htmlEncode(linkItem.url) + "\">" +
                            TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                        break;

                    case 8: // Inner URL link
                        // Types 8, -4 and -5 write nothing when url is empty. Their image src is
                        // used directly rather than through ImageShow.ashx, and ShowImg does not
                        // affect them.
                        if (!linkItem.url.equals("")) {
                            htmlBuffer.append("<a href=\"innerurl:" + TextUtils.htmlEncode(linkItem.url) + "\">");
                            if (!linkItem.imgUrl.equals("")) {
                                htmlBuffer.append("<img src=\"" + TextUtils.htmlEncode(linkItem.imgUrl) + "\"/> </a>");
                            } else {
                                htmlBuffer.append(TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                            }
                        }
                        break;

                    case -1: // Navigation link
                        // navId goes into the href as it stands, without htmlEncode.
                        htmlBuffer.append("<a href=\"nav:" + linkItem.navId + "\">" +
                            TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                        break;

                    case -2: // Horizontal rule
                        htmlBuffer.append("<hr style=\"border:1px solid black\"/>");
                        break;

                    case -3: // Action with optional image
                        // Unlike cases 2 and 3, the image here goes through ImageShow.ashx
                        // whatever the ShowImg setting is.
                        htmlBuffer.append("<center><a href=\"action:" + TextUtils.htmlEncode(linkItem.url) + "\">");
                        if (linkItem.imgUrl.equals("")) {
                            htmlBuffer.append(TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                        } else {
                            htmlBuffer.append("<img src=\"" + ApiHelper.getApiUrl(activity, "") + "/utility/ImageShow.ashx?LimitWidth=" +
                                this.imageLimitWidth + "&U=" + TextUtils.htmlEncode(linkItem.imgUrl) +
                                ApiHelper.buildRequestQuery(activity) + "\"/> ");
                        }
                        htmlBuffer.append("</a></center>");
                        break;

                    case -4: // Action items link
                        if (!linkItem.url.equals("")) {
                            htmlBuffer.append("<a href=\"actionitems:" + TextUtils.htmlEncode(linkItem.url) + "\">");
                            if (!linkItem.imgUrl.equals("")) {
                                htmlBuffer.append("<img src=\"" + TextUtils.htmlEncode(linkItem.imgUrl) + "\"/> </a>");
                            } else {
                                htmlBuffer.append(TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                            }
                        }
                        break;

                    case -5: // Action item link
                        if (!linkItem.url.equals("")) {
                            htmlBuffer.append("<a href=\"actionitem:" + TextUtils.htmlEncode(linkItem.url) + "\">");
                            if (!linkItem.imgUrl.equals("")) {
                                htmlBuffer.append("<img src=\"" + TextUtils.htmlEncode(linkItem.imgUrl) + "\"/> </a>");
                            } else {
                                htmlBuffer.append(TextUtils.htmlEncode(linkItem.txt).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                            }
                        }
                        break;
                }

                // Close bold if needed
                if (linkItem.strong) {
                    htmlBuffer.append("</strong>");
                }

                // Close wrapper tag
                if (linkItem.isDiv) {
                    htmlBuffer.append("</div>");
                } else {
                    htmlBuffer.append("</span>");
                }
            }

            // Post the HTML loading to the handler
            this.handler.post(new HtmlLoader(this));
        }
    }

    /**
     * Show dialog with available action items and retry option
     * @param context the activity context
     * @param result the result with suggested actions
     */
    public final void showItemsDialog(Context context, StatusInfo result) {
        // Slots are ordered suggested actions, then retry, then close. Two suggestions with
        // noRetry false give [a0, a1, Retry, Close]; with noRetry true they give [a0, a1, Close].
        // noRetry is a Boolean and must be non-null to unbox.
        int itemCount = result.suggestActionItems.size();
        int buttonCount = itemCount + 1; // close button
        if (!result.noRetry.booleanValue()) {
            buttonCount++; // retry button
        }

        CharSequence[] buttons = new CharSequence[buttonCount];
        for (int i = 0; i < result.suggestActionItems.size(); i++) {
            ActionInfo actionItem = result.suggestActionItems.get(i);
            buttons[i] = actionItem.actionName;
        }

        if (!result.noRetry) {
            buttons[buttons.length - 2] = context.getString(R.string.retry);
        }
        buttons[buttons.length - 1] = context.getString(R.string.close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title shows the prompt string, a colon and the result's returnCode.
        builder.setTitle(context.getString(R.string.prompt) + ":" + result.returnCode);
        builder.setIcon(R.drawable.icon32x32);
        builder.setItems(buttons, new ActionClickListener2(this, result, context, buttons));

        // Showing is posted to handler, and any exception thrown by post is ignored, so no dialog
        // appears in that case.
        try {
            this.handler.post(new DialogShowRunnable(this, builder));
        } catch (Exception e) {
        }
    }

    /**
     * Update the options menu with current state
     * @param hasOriginalPage whether to offer the original page item
     */
    public final void updateOptionsMenu(boolean hasOriginalPage) {
        // Group 0 is cleared and rebuilt on each call. Ids are 0 original page, 1 text size, 2
        // optimisation, 3 images, 5 night mode and 4 close, with close always added last.
        if (this.optionsMenu != null) {
            this.optionsMenu.removeGroup(0);

            if (hasOriginalPage) {
                this.optionsMenu.add(0, 0, 0, R.string.originalpage)
                    .setIcon(android.R.drawable.ic_menu_search)
                    .setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
            }

            // Text size, optimisation, images and night mode appear only while contentLoaded is
            // false, that is, for pages built from items.
            if (!this.contentLoaded) {
                // Add text size option
                this.optionsMenu.add(0, 1, 0, this.activity.getString(R.string.textsize))
                    .setIcon(android.R.drawable.ic_menu_edit)
                    .setOnMenuItemClickListener(new TextSizeMenuListener(this));

                // Add optimization mode toggle
                SharedPreferences prefsData = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                // NoOptimize 0 shows the optimizationmode_off label and any other value the _on
                // label.
                String optimizationLabel = prefsData.getInt("NoOptimize", 0) == 0 ?
                    this.activity.getString(R.string.optimizationmode_off) :
                    this.activity.getString(R.string.optimizationmode_on);
                this.optionsMenu.add(0, 2, 0, optimizationLabel)
                    .setIcon(android.R.drawable.ic_menu_view)
                    .setOnMenuItemClickListener(new OptimizeModeMenuListener(this));

                // Add show image toggle
                String imageLabel = prefsData.getInt("ShowImg", 1) == 0 ?
                    this.activity.getString(R.string.showpic_on) :
                    this.activity.getString(R.string.showpic_off);
                this.optionsMenu.add(0, 3, 0, imageLabel)
                    .setIcon(android.R.drawable.ic_menu_mapmode)
                    .setOnMenuItemClickListener(new ShowImageMenuListener(this));

                // Add night mode toggle
                String nightLabel = prefsData.getBoolean("NightMode", false) ?
                    this.activity.getString(R.string.daymode) :
                    this.activity.getString(R.string.nightmode);
                this.optionsMenu.add(0, 5, 0, nightLabel)
                    .setIcon(R.drawable.toolbar_sun)
                    .setOnMenuItemClickListener(new NightModeMenuListener(this));
            }

            // Close button
            this.optionsMenu.add(0, 4, 0, this.activity.getString(R.string.close))
                .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                .setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
        }
    }

    /**
     * Dismiss the current dialog
     */
    public final void dismissDialog() {
        // dialog is set only through setDialog and is null until then.
        this.dialog.dismiss();
    }

    /**
     * Reads the orientation on configuration changes without acting on it
     * @param newConfig the new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int orientation = this.getResources().getConfiguration().orientation;
        }
    }

    /**
     * Navigate backward in history
     */
    public final void goBack() {
        // Needs at least two back-stack entries, or pop or peek throws EmptyStackException;
        // onKeyDown checks this, but callers of this public method must too. With [A, B], B moves
        // to the forward stack and A becomes the url.
        LabeledFlag lastPage = (LabeledFlag) this.backStack.pop();
        this.forwardStack.push(lastPage);

        LabeledFlag currentPage = (LabeledFlag) this.backStack.peek();
        this.url = currentPage.label;

        // A selected entry goes back through WebView history. Otherwise A is popped too, leaving
        // the stack empty in the example, and loadRunnable runs on a new thread.
        if (currentPage.selected) {
            this.historyNavigation = true;
            this.webView.goBack();
        } else {
            this.historyNavigation = false;
            this.loadState = 1;
            this.backStack.pop();
            new Thread(this.loadRunnable).start();
        }

        // The forward icon is unlocked only when the forward stack holds more than one entry or
        // the WebView has forward history.
        if (this.forwardStack.size() > 1 || this.webView.canGoForward()) {
            this.forwardButton.setImageResource(R.drawable.button_icon_browserforward);
        } else {
            this.forwardButton.setImageResource(R.drawable.button_icon_browserforward_lock);
        }
    }

    /**
     * Navigate forward in history
     */
    public final void goForward() {
        // With one forward entry, as after a single goBack, nothing happens, so the last forward
        // entry is never popped. This method does not update the forward button icon.
        if (this.forwardStack.size() > 1) {
            LabeledFlag nextPage = (LabeledFlag) this.forwardStack.pop();
            this.backStack.push(nextPage);
            this.url = nextPage.label;

            if (nextPage.selected) {
                this.historyNavigation = true;
                this.webView.goForward();
            } else {
                this.historyNavigation = false;
                this.loadState = 1;
                // As in goBack, the entry just pushed is popped again before loadRunnable starts.
                this.backStack.pop();
                new Thread(this.loadRunnable).start();
            }
        }
    }

    /**
     * Reload current page
     */
    public final void reload() {
        // Does nothing on an empty back stack. Unlike goBack, the top entry stays in place when
        // loadRunnable is restarted, and reloadFlag "1" marks this as a reload.
        if (this.backStack.size() > 0) {
            LabeledFlag currentPage = (LabeledFlag) this.backStack.peek();

            if (currentPage.selected) {
                this.historyNavigation = true;
                this.webView.reload();
            } else {
                this.loadState = 1;
                this.reloadFlag = "1";
                new Thread(this.loadRunnable).start();
            }
        }
    }

    /**
     * Handle key down events (back button)
     * @param keyCode the key code
     * @param event the key event
     * @return true if handled
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history and the back stack has at
        // least two entries. In every other case, including a deep back stack with no WebView
        // history, the default handling applies.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else if (this.webView.canGoBack()) {
            if (this.backStack.size() > 1) {
                goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
