/*
 * A list widget for a paged catalog. init binds the activity, the item and a PageContent, shows a
 * single loading row, reads the paging values and posts a merge runnable to a Handler on the
 * constructing thread's looper. A reload goes through startLoad, which resets state and runs the
 * loader on a new Thread. The scroll listener, the callbacks, the runnables and the dialog
 * listener all receive this view and reach its private loading flags, page counters, lastPosition
 * and item lists through the static accessors.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionInfo;
import unnamed.CListFullItemDialogListener;
import unnamed.CListFullLoadTask;
import unnamed.CListFullMergeRunnable;
import unnamed.CListFullRefreshCallback;
import unnamed.CListFullReloadCallback;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateCallback;
import unnamed.ItemAdapter;
import unnamed.PageContent;
import unnamed.StatusInfo;

public class CListFullView extends LinearLayout {

    // 用于显示目录等一般列表的widget

    private PageContent catalogData = new PageContent();

    private ListView catalogList;
    private BaseActivity activity;

    private boolean loading = false;

    private int currentPage = 1;
    private int pageSize = 1;
    private int lastPosition = -1;

    private ArrayList items = new ArrayList();// 主要的显示内容
    private ArrayList extraItems = new ArrayList();// 备份的需要添加的显示内容
    private boolean loadingMore = false;
    private boolean reloading = false;

    private ActionInfo item;
    private Handler handler = new Handler();

    /**
     * Only inflates the layout. catalogList and activity stay null until init runs, so init must
     * come before anything that uses them.
     */
    public CListFullView(Context context) {
        super(context);
        inflate(context, R.layout.catalog, this);
    }

    /**
     * catalogData.pageInfo must be non-null, because initPaging reads it.
     */
    public final void init(BaseActivity activity, ActionInfo item,
                           PageContent catalogData) {
        this.activity = activity;
        this.item = item;
        this.catalogData = catalogData;
        catalogList = (ListView) findViewById(R.id.catalist);
        /** 添加分割线，高为1 */
        catalogList.setDividerHeight(1);
        // 为列表绑定滚动事件
        catalogList.setOnScrollListener(new CListFullScrollListener(this));
        // 显示加载动画
        showLoading();
        // 分页显示处理
        initPaging();

        // Two callbacks are registered with the activity, and the reload callback replaces any
        // earlier one on the activity's menu bar.
        activity.registerCallback(new CListFullUpdateCallback(this));
        activity.menuBar.setOnReload(new CListFullReloadCallback(this));
        activity.registerCallback(new CListFullRefreshCallback(this));
    }

    /**
     * Replaces the list adapter with a one-row adapter that maps the "text" key to the loadingtext
     * view. Earlier rows stay hidden until another adapter is set.
     */
    private void showLoading() {
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", activity.getString(R.string.loadingstring2));
        list.add(map);
        ItemAdapter listAdapter = new ItemAdapter(activity, list,
                R.layout.listloadingitem, new String[]{"text"},
                new int[]{R.id.loadingtext});
        catalogList.setAdapter(listAdapter);
    }

    // page为分页从1开始
    private void initPaging() {
        // pageSize holds the total number of pages, not items per page. The merge is posted, so it
        // runs after init returns.
        pageSize = catalogData.pageInfo.totalPages;
        currentPage = catalogData.pageInfo.currentPage;
        handler.post(new CListFullMergeRunnable(this));
    }

    /**
     * Created once at construction; every startLoad thread runs this same Runnable instance.
     */
    private Runnable loader = new CListFullLoadTask(this);

    /**
     * The array holds the suggestions plus close, plus retry on failure. For two suggestions, a
     * failure gives [s0, s1, retry, close] and a success gives [s0, s1, close]. Any exception from
     * create or show is swallowed, and then no dialog appears.
     */
    public final void showOptionsDialog(final StatusInfo taskResult) {
        // 初始化选项对话框
        int optionCount = taskResult.suggestActionItems.size();
        optionCount++;
        if (!taskResult.success) {
            optionCount++;
        }
        CharSequence[] items = new CharSequence[optionCount];
        for (int i = 0; i < taskResult.suggestActionItems.size(); i++) {
            items[i] = taskResult.suggestActionItems.get(i).actionName;
        }
        if (!taskResult.success) {
            items[items.length - 2] = activity.getString(R.string.retry);
        }
        items[items.length - 1] = activity.getString(R.string.close);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.prompt) + ":"
                + taskResult.returnCode);
        builder.setIcon(R.drawable.icon32x32);
        builder.setItems(items, new CListFullItemDialogListener(this,
                taskResult, items));
        try {
            AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){}
    }

    /**
     * Like the other static setters, this returns the value it assigned.
     */
    public static PageContent setCatalogData(CListFullView view, PageContent data){
        return view.catalogData = data;
    }

    public static BaseActivity getActivity(CListFullView view){
        return view.activity;
    }

    /**
     * Always sets currentPage to 1 and returns 1, whatever page is passed.
     */
    public static int resetPage(CListFullView view, int page){
        return view.currentPage = 1;
    }

    public static boolean isLoading(CListFullView view){
        return view.loading;
    }

    public static boolean setLoading(CListFullView view, boolean value){
        return view.loading = value;
    }

    /**
     * Post-increment: when currentPage is 2, this returns 2 and leaves 3.
     */
    public static int nextPage(CListFullView view) {
        return view.currentPage++;
    }

    /**
     * Appends an entry with uiControl 102 only when none is present, so repeated calls add no
     * duplicates. The content then goes to activity.updateHeader. actionItems must be non-null.
     */
    public static void submitData(CListFullView view){
        int refreshCount = 0;
        for (int i = 0; i < view.catalogData.actionItems.size(); i++) {
            ActionInfo item = (ActionInfo) view.catalogData.actionItems.get(i);
            if (item.uiControl == 102) {
                refreshCount++;
            }
        }
        if (refreshCount == 0) {
            ActionInfo refreshItem = new ActionInfo();
            refreshItem.uiControl = 102;
            view.catalogData.actionItems.add(refreshItem);
        }
        view.activity.updateHeader(view.catalogData);
    }

    public static Handler getHandler(CListFullView view) {
        return view.handler;
    }

    /**
     * Does nothing while loading is true. Otherwise it marks a reload, clears lastPosition to -1,
     * shows the loading row and starts the loader on a new thread. It sets neither loading nor
     * currentPage, and it returns false in every case. showLoading touches views, so the caller
     * must be on the UI thread.
     */
    public static boolean startLoad(CListFullView view) {
        if (!view.loading) {
            view.reloading = true;
            view.loadingMore = true;
            view.lastPosition = -1;
            view.showLoading();
            new Thread(view.loader).start();
        }
        return false;
    }

    public static boolean isLoadingMore(CListFullView view){
        return view.loadingMore;
    }

    public static int getPageSize(CListFullView view){
        return view.pageSize;
    }

    public static boolean isReloading(CListFullView view){
        return view.reloading;
    }

    public static ArrayList getItems(CListFullView view){
        return view.items;
    }

    public static int getLastPosition(CListFullView view){
        return view.lastPosition;
    }

    public static int getCurrentPage(CListFullView view){
        return view.currentPage;
    }

    public static ArrayList getExtraItems(CListFullView view){
        return view.extraItems;
    }

    public static int setLastPosition(CListFullView view, int position){
        return view.lastPosition = position;
    }

    public static ListView getCatalogList(CListFullView view){
        return view.catalogList;
    }


    public static ActionInfo getItem(CListFullView view){
        return view.item;
    }

    public static void runShowLoading(CListFullView view){
        view.showLoading();
    }

    public static void runInitPaging(CListFullView view){
        view.initPaging();
    }

    public static PageContent getCatalogData(CListFullView view){
        return view.catalogData;
    }

    /**
     * Sets reloading to false and returns false, whatever value is passed.
     */
    public static boolean clearReloading(CListFullView view, boolean value){
        return view.reloading = false;
    }

    public static boolean setLoadingMore(CListFullView view, boolean value){
        return view.loadingMore = value;
    }

    public static Runnable getLoader(CListFullView view) {
        return view.loader;
    }
}
