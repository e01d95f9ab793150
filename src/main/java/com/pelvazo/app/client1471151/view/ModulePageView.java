/*
 * Builds a module page on a layout holding a scroll view, a custom ModulePageLayout and a WebView.
 * After construction, bind stores the page type and URL from the ActionInfo, configures the
 * WebView and a spinner dialog, posts a first refresh task to the UI handler and registers
 * lifecycle and reload listeners. startLoading shows the dialog, empties the page layout and runs
 * the shared loader Runnable on a fresh thread, guarded by a loading flag that only setLoading
 * changes. Static accessors expose the private fields to other classes. showChoiceDialog turns a
 * StatusInfo into a list dialog of suggested actions, an optional retry and close.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.DownloadStartListener;
import unnamed.ModulePageDialogListener;
import unnamed.ModulePageLifecycleListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;
import unnamed.StatusInfo;
import unnamed.ThemePage;

public class ModulePageView extends LinearLayout {

    private BaseActivity activity;
    private ThemePage themePage;
    private ProgressDialog loadingDialog;
    private String pageUrl;
    private ScrollView scrollView;
    private int pageType;
    private ModulePageLayout pageLayout;
    private WebView webView;

    /**
     * Both handlers use the Looper of the constructing thread. Nothing in this class posts to
     * delayHandler; it is only handed out by getDelayHandler.
     */
    private Handler delayHandler = new Handler();
    private Handler uiHandler = new Handler();
    private boolean loading = false;
    /**
     * Built during field initialisation with a reference to this view and reused by every
     * startLoading call, which wraps it in a new Thread each time.
     */
    private Runnable loadTask = new ModulePageLoader(this);
    /**
     * Private and starting empty; showPageMenu is the only code in this class that adds to it, so
     * it never holds more than one element, and that element has uiControl 102.
     */
    private ArrayList<ActionInfo> items = new ArrayList<ActionInfo>();

    public static ThemePage setThemePage(ModulePageView view, ThemePage themePage) {
        view.themePage = themePage;
        return themePage;
    }

    /**
     * The count loop and the zero check make repeated calls add nothing extra: the first call
     * appends one ActionInfo with uiControl 102, and later calls find it and skip the add. Every
     * call passes the same list to the activity header with a null first argument.
     */
    public static void showPageMenu(ModulePageView view) {
        // make sure an item of type 102 is in the list before showing it
        int count = 0;
        for (int i = 0; i < view.items.size(); i++) {
            count = view.items.get(i).uiControl == 102 ? count + 1 : count;
        }
        if (count == 0) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.uiControl = 102;
            view.items.add(actionInfo);
        }
        view.activity.updateHeader(null, view.items);
    }

    public static boolean setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    /**
     * Does nothing while the loading flag is true. The flag is read here, not set; it changes only
     * through setLoading. bind must have run first, because loadingDialog and pageLayout are null
     * before it.
     */
    public static void startLoading(ModulePageView view) {
        if (!view.loading) {
            view.loadingDialog.show();
            view.pageLayout.removeAllViews();
            new Thread(view.loadTask).start();
        }
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static ThemePage getThemePage(ModulePageView view) {
        return view.themePage;
    }

    public static ScrollView getScrollView(ModulePageView view) {
        return view.scrollView;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getPageLayout(ModulePageView view) {
        return view.pageLayout;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static int getPageType(ModulePageView view) {
        return view.pageType;
    }

    public static String getPageUrl(ModulePageView view) {
        return view.pageUrl;
    }

    public static Handler getUiHandler(ModulePageView view) {
        return view.uiHandler;
    }

    /**
     * Static entry to the private refreshLater, so other classes can queue the refresh task.
     */
    public static void postRefresh(ModulePageView view) {
        view.refreshLater();
    }

    public static ProgressDialog getLoadingDialog(ModulePageView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static Handler getDelayHandler(ModulePageView view) {
        return view.delayHandler;
    }

    public ModulePageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.modulepage, ModulePageView.this);
    }

    /**
     * pageType comes from actionInfo.dynaId and pageUrl from actionInfo.actionParam. bind itself
     * loads neither value into the WebView.
     */
    public final void bind(final BaseActivity activity, final ActionInfo actionInfo,
            ThemePage themePage) {
        this.activity = activity;
        this.pageType = actionInfo.dynaId;
        this.pageUrl = actionInfo.actionParam;
        this.themePage = themePage;
        this.scrollView = ((ScrollView) findViewById(R.id.moduleBaseView));
        this.pageLayout = ((ModulePageLayout) findViewById(R.id.modulepageView));
        this.webView = ((WebView) findViewById(R.id.contentwebview));
        this.webView.setBackgroundColor(getResources().getColor(R.color.contentbg));
        // The cache mode uses cached content when present and goes to the network only when no
        // cached copy exists.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Starts at 100 percent scale, with wide viewport, zoom and script-opened windows all
        // switched off.
        this.webView.setInitialScale(100);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webView.getSettings().setBlockNetworkImage(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.requestFocusFromTouch();
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setDownloadListener(new DownloadStartListener(this.activity));
        this.webView.setWebViewClient(new ModulePageWebViewClient(this));

        // Spinner dialog the user can dismiss with back or by touching outside it; startLoading
        // shows it.
        this.loadingDialog = new ProgressDialog(this.activity);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(this.activity
                .getString(R.string.loadingstring1));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        // The refresh task is posted rather than called, so it runs later from the handler's
        // message queue instead of inside bind.
        ModulePageView.this.refreshLater();

        this.activity.registerCallback(new ModulePageLifecycleListener(this));
        // 设置重载事件
        this.activity.menuBar.setOnReload(new ModulePageReloadListener(this));

        // A second ModulePageReloadListener instance goes to the activity as a callback, separate
        // from the one given to the menu bar above.
        this.activity.registerCallback(new ModulePageReloadListener(this));
    }

    private void refreshLater() {
        this.uiHandler.post(new ModulePageRefreshTask(this));
    }

    /**
     * Reserves one slot per suggested action, one for retry unless noRetry is true, and one for
     * close. With two suggestions and retry allowed that makes 4 slots: 0 and 1 for the actions, 2
     * for retry, 3 for close. noRetry is unboxed, so a null value throws.
     */
    public final void showChoiceDialog(Context context, StatusInfo statusInfo) {
        // 应提示用户选择重试还是关闭
        int optionCount = statusInfo.suggestActionItems.size() + 1;
        if (!statusInfo.noRetry.booleanValue())
            optionCount++;
        CharSequence[] choices = new CharSequence[optionCount];
        for (int i = 0; i < statusInfo.suggestActionItems.size(); i++) {
            ActionInfo actionInfo = statusInfo.suggestActionItems.get(i);
            choices[i] = actionInfo.actionName;
        }
        if (!statusInfo.noRetry) {
            // 若允许重试,增加此选项
            choices[(choices.length - 2)] = context.getString(R.string.retry);
        }
        // Close always takes the last slot. With noRetry true and two suggestions the array has 3
        // slots, and close lands at index 2.
        choices[(choices.length - 1)] = context.getString(R.string.close);
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.prompt) + ":"
                + statusInfo.returnCode);
        builder.setIcon(R.drawable.icon32x32);
        // The listener is handed the status, the context and the same choices array whose
        // positions are laid out above.
        builder.setItems(choices, new ModulePageDialogListener(this, statusInfo, context, choices));
        // Any exception from creating or showing the dialog is caught and dropped, so no dialog
        // appears and the caller is not told.
        try {
            AlertDialog choiceDialog = builder.create();
            choiceDialog.show();
        } catch (Exception e) {
        }
    }
}
