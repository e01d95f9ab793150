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

    public CListFullView(Context context) {
        super(context);
        inflate(context, R.layout.catalog, this);
    }

    public final void init(BaseActivity ac, ActionInfo item2,
                           PageContent cdata) {
        activity = ac;
        item = item2;
        catalogData = cdata;
        catalogList = (ListView) findViewById(R.id.catalist);
        /** 添加分割线，高为1 */
        catalogList.setDividerHeight(1);
        // 为列表绑定滚动事件
        catalogList.setOnScrollListener(new CListFullScrollListener(this));
        // 显示加载动画
        showLoading();
        // 分页显示处理
        initPaging();

        activity.registerCallback(new CListFullUpdateCallback(this));
        activity.menuBar.setOnReload(new CListFullReloadCallback(this));
        activity.registerCallback(new CListFullRefreshCallback(this));
    }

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
        pageSize = catalogData.pageInfo.totalPages;
        currentPage = catalogData.pageInfo.currentPage;
        handler.post(new CListFullMergeRunnable(this));
    }

    private Runnable loader = new CListFullLoadTask(this);

    public final void showOptionsDialog(final StatusInfo taskResult) {
        // 初始化选项对话框
        int optionCount = taskResult.suggestActionItems.size();
        optionCount++;
        if (!taskResult.success) {
            optionCount++;
        }
        CharSequence[] items = new CharSequence[optionCount];
        for (int i = 0; i < taskResult.suggestActionItems.size(); i++) {
            items[i] = ((ActionInfo) taskResult.suggestActionItems.get(i)).actionName;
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

    public static PageContent setCatalogData(CListFullView pAct, PageContent data){
        return pAct.catalogData = data;
    }

    public static BaseActivity getActivity(CListFullView pAct){
        return pAct.activity;
    }

    public static int resetPage(CListFullView pAct, int i){
        return pAct.currentPage = 1;
    }

    public static boolean isLoading(CListFullView pAct){
        return pAct.loading;
    }

    public static boolean setLoading(CListFullView pAct, boolean value){
        return pAct.loading = value;
    }

    public static int nextPage(CListFullView pAct) {
        return pAct.currentPage++;
    }

    public static void submitData(CListFullView pAct){
        int nloading = 0;
        for (int i = 0; i < pAct.catalogData.actionItems.size(); i++) {
            ActionInfo item = (ActionInfo) pAct.catalogData.actionItems.get(i);
            if (item.uiControl == 102) {
                nloading++;
            }
        }
        if (nloading == 0) {
            ActionInfo optionitem = new ActionInfo();
            optionitem.uiControl = 102;
            pAct.catalogData.actionItems.add(optionitem);
        }
        pAct.activity.updateHeader(pAct.catalogData);
    }

    public static Handler getHandler(CListFullView pAct) {
        return pAct.handler;
    }

    public static boolean startLoad(CListFullView pAct) {
        if (!pAct.loading) {
            pAct.reloading = true;
            pAct.loadingMore = true;
            pAct.lastPosition = -1;
            pAct.showLoading();
            new Thread(pAct.loader).start();
        }
        return false;
    }

    public static boolean isLoadingMore(CListFullView pAct){
        return pAct.loadingMore;
    }

    public static int getPageSize(CListFullView pAct){
        return pAct.pageSize;
    }

    public static boolean isReloading(CListFullView pAct){
        return pAct.reloading;
    }

    public static ArrayList getItems(CListFullView pAct){
        return pAct.items;
    }

    public static int getLastPosition(CListFullView pAct){
        return pAct.lastPosition;
    }

    public static int getCurrentPage(CListFullView pAct){
        return pAct.currentPage;
    }

    public static ArrayList getExtraItems(CListFullView pAct){
        return pAct.extraItems;
    }

    public static int setLastPosition(CListFullView pAct, int position){
        return pAct.lastPosition = position;
    }

    public static ListView getCatalogList(CListFullView pAct){
        return pAct.catalogList;
    }


    public static ActionInfo getItem(CListFullView pAct){
        return pAct.item;
    }

    public static void runShowLoading(CListFullView pAct){
        pAct.showLoading();
    }

    public static void runInitPaging(CListFullView pAct){
        pAct.initPaging();
    }

    public static PageContent getCatalogData(CListFullView pAct){
        return pAct.catalogData;
    }

    public static boolean clearReloading(CListFullView pAct, boolean value){
        return pAct.reloading = false;
    }

    public static boolean setLoadingMore(CListFullView pAct, boolean value){
        return pAct.loadingMore = value;
    }

    public static Runnable getLoader(CListFullView pAct) {
        return pAct.loader;
    }
}
