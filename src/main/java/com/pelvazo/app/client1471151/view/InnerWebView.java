/*
 * Wraps an Android WebView in a layout inflated from R.layout.htmlshow, with a toolbar of image
 * buttons around it. The constructor only inflates, and bind must run next. bind looks up the
 * child views, attaches listeners, configures the WebView, loads the URL taken from the ActionInfo
 * and registers two callbacks with the activity. Each listener and callback receives this view.
 * Public static accessors let other classes read or change its private fields, such as the title,
 * the loading and busy flags, the web state, the two stacks and the pending upload callback. The
 * back key walks the WebView's own history before falling through to LinearLayout.
 */
package com.pelvazo.app.client1471151.view;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

import java.util.Stack;

import unnamed.ActionInfo;
import unnamed.ApiHelper;
import unnamed.InnerWebViewChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewForwardClickListener;
import unnamed.InnerWebViewGoBackTouchListener;
import unnamed.InnerWebViewJsBridge;
import unnamed.InnerWebViewMenuTouchListener;
import unnamed.InnerWebViewRefreshClickListener;
import unnamed.InnerWebViewTouchListener;
import unnamed.DownloadStartListener;
import unnamed.FileChooserResultListener;
import unnamed.WebBackClickListener;
import unnamed.WebViewReloadCallback;
import unnamed.AppUtils;

public class InnerWebView extends LinearLayout {

    /**
     * Toolbar buttons; each is null until bind looks it up in the inflated layout.
     */
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView goBackButton;
    private ImageView shareButton;
    private String title = "";
    private String url;

    private LinearLayout toolbarLayout;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, so
     * construction needs a thread with a Looper, and anything posted through it runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private WebView webView;
    /**
     * Raw Stack types hand elements back as Object, so readers must cast. Neither stack is read or
     * changed inside this class; they are only handed out by getBackStack and getForwardStack.
     */
    private Stack backStack = new Stack();
    private Stack forwardStack = new Stack();
    private int webState;
    private int contentWidth;
    private boolean isLoading = false;
    private boolean isBusy = false;
    private BaseActivity activity;
    /**
     * Public fields with no accessors, so any class may read or write them directly; both start at
     * 0.0.
     */
    public float touchDownX = 0.0F;
    public float touchMoveX = 0.0F;

    /**
     * Each static accessor takes the view as its first argument to reach a private field. Every
     * setter returns the value it stored, so a call can sit inside an expression.
     */
    public static int setWebState(InnerWebView view, int webState) {
        view.webState = webState;
        return webState;
    }

    /**
     * Sets the pending upload callback to null whatever argument is passed, and returns null in
     * every case.
     */
    public static ValueCallback clearUploadMessage(InnerWebView view, ValueCallback callback) {
        view.mUploadMessage = null;
        return null;
    }

    public static ValueCallback setUploadMessage(InnerWebView view, ValueCallback callback) {
        view.mUploadMessage = callback;
        return callback;
    }

    public static LinearLayout getToolbarLayout(InnerWebView view) {
        return view.toolbarLayout;
    }

    public static String setTitle(InnerWebView view, String title) {
        view.title = title;
        return title;
    }

    public static boolean setPageLoading(InnerWebView view, boolean loading) {
        view.isLoading = loading;
        return loading;
    }

    public static ImageView getMenuButton(InnerWebView view) {
        return view.menuButton;
    }

    public static boolean setPageBusy(InnerWebView view, boolean busy) {
        view.isBusy = busy;
        return busy;
    }

    public static ImageView getGoBackButton(InnerWebView view) {
        return view.goBackButton;
    }

    public static BaseActivity getActivity(InnerWebView view) {
        return view.activity;
    }

    public static WebView getWebView(InnerWebView view) {
        return view.webView;
    }

    public static Stack getForwardStack(InnerWebView view) {
        return view.forwardStack;
    }

    public static ImageView getForwardButton(InnerWebView view) {
        return view.forwardButton;
    }

    public static int getWebState(InnerWebView view) {
        return view.webState;
    }

    public static boolean isPageLoading(InnerWebView view) {
        return view.isLoading;
    }

    public static int getContentWidth(InnerWebView view) {
        return view.contentWidth;
    }

    public static boolean isPageBusy(InnerWebView view) {
        return view.isBusy;
    }

    public static ValueCallback getUploadMessage(InnerWebView view) {
        return view.mUploadMessage;
    }

    public static Handler getUiHandler(InnerWebView view) {
        return view.handler;
    }

    public static Stack getBackStack(InnerWebView view) {
        return view.backStack;
    }

    public static String getTitle(InnerWebView view) {
        return view.title;
    }

    /**
     * Inflates R.layout.htmlshow into this view itself; every field filled from the layout stays
     * null until bind runs.
     */
    public InnerWebView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.htmlshow,
                InnerWebView.this);
    }

    /**
     * Call once after construction. The URL comes from actionInfo.sourceId. A uiControl of 1 hides
     * the whole toolbar, while the share button is hidden in every case.
     */
    public final void bind(final BaseActivity activity, ActionInfo actionInfo) {
        this.activity = activity;
        this.url = actionInfo.sourceId;
        this.webView = ((WebView) findViewById(R.id.contentwebview));
        this.backButton = ((ImageView) findViewById(R.id.back));
        this.forwardButton = ((ImageView) findViewById(R.id.forward));
        this.menuButton = ((ImageView) findViewById(R.id.menu));
        this.refreshButton = ((ImageView) findViewById(R.id.refresh));
        this.goBackButton = ((ImageView) findViewById(R.id.goback));
        this.shareButton = ((ImageView) findViewById(R.id.share));
        shareButton.setVisibility(View.GONE);
        this.toolbarLayout = ((LinearLayout) findViewById(R.id.toolbar));
        if (actionInfo.uiControl == 1) {
            this.toolbarLayout.setVisibility(View.GONE);
        }
        this.webView = ((WebView) findViewById(R.id.contentwebview));
        this.contentWidth = (this.activity.screenHeight - 150);
        this.webView.setOnTouchListener(new InnerWebViewTouchListener(this, actionInfo));
        this.backButton.setOnClickListener(new WebBackClickListener(this));
        this.forwardButton.setOnClickListener(new InnerWebViewForwardClickListener(this));
        this.refreshButton.setOnClickListener(new InnerWebViewRefreshClickListener(this));
        this.goBackButton.setOnTouchListener(new InnerWebViewGoBackTouchListener(this));
        this.menuButton.setOnTouchListener(new InnerWebViewMenuTouchListener(this, actionInfo));
        // JavaScript, DOM storage and database storage are switched on; zoom, saved form data and
        // saved passwords are switched off.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a plain WebChromeClient instance, and downloads go to a listener
        // that holds the activity.
        this.webView.setWebChromeClient(new InnerWebViewChromeClient(this, new WebChromeClient()));
        this.webView.setDownloadListener(new DownloadStartListener(this.activity));
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge, the web view client and the image blocking are all set before loadUrl, so
        // the first page load already runs with them in place.
        ApiHelper.bridgeFor(this.webView, url, new InnerWebViewJsBridge(this));
        this.webView.setWebViewClient(new InnerWebViewClient(this));
        // Network images are blocked for this load, and nothing in this class clears the flag
        // again.
        this.webView.getSettings().setBlockNetworkImage(true);
        this.webView.loadUrl(url);
        AppUtils.logDebug("CheckNewService", url);
        // Both registered callbacks hold this view, so the activity keeps a reference to it after
        // bind returns.
        this.activity.registerCallback(new WebViewReloadCallback(this));
        this.activity.registerCallback(new FileChooserResultListener(this));
    }

    /**
     * Pending file-upload callback, read and written only through the static helpers above.
     */
    private ValueCallback mUploadMessage;

    /**
     * A back key with history steps back one page inside the WebView and consumes the event. Any
     * other key, or back with no history left, goes to LinearLayout. A back key must not arrive
     * before bind, because webView is still null until then.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode != KeyEvent.KEYCODE_BACK) || (!this.webView.canGoBack())) {
            handled = super.onKeyDown(keyCode, event);
        } else {
            this.webView.goBack();
            handled = true;
        }
        return handled;
    }

    private ImageView menuButton;

}
