/*
 * Shows a paged grid of image-and-text items for one category, with an optional bar of label tabs
 * above it. setup binds the view to an activity, sizes rows from the screen width, builds a
 * cancelable spinner dialog, attaches a scroll listener, schedules the first load through
 * resetPaging and registers two callbacks with the activity. Paging and loading state (page
 * counters, the loading, refreshing and requesting flags, the data lists) lives in private fields
 * that outside classes reach through the static accessors. refresh restarts loading from page one
 * on a background thread and shows the dialog that setup creates, so setup has to run first.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.CheckAlarmReceiver;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.GridDialogClickListener;
import unnamed.GridFinishCallback;
import unnamed.GridLoadRunnable;
import unnamed.GridLoadTask;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.LabelAdapter;
import unnamed.PageContent;
import unnamed.StatusInfo;

public class CListGridImgTxtView extends LinearLayout {

	/**
	 * allItems and dataList are handed out by reference through getAllItems and getDataList, so
	 * callers that change those lists change this view's state.
	 */
	private ArrayList allItems = new ArrayList();
	private BaseActivity activity;
	private PageContent paging = new PageContent();
	private int currentPage = 1;
	private boolean loading = false;
	/**
	 * Total page count, copied from paging.pageInfo.totalPages in resetPaging; it is 1 until then.
	 */
	private int pageSize = 1;
	/**
	 * Position in labelItems of the last label marked defaultAction; it keeps its earlier value
	 * when no label is marked.
	 */
	private int labelIndex = 0;
	private GridView gridList;
	private ProgressDialog progressDialog;
	private RelativeLayout labelLayout;
	private GridView labelGrid;
	private ActionInfo category;
	private ArrayList dataList = new ArrayList();
	private ArrayList labelItems = new ArrayList();
	private boolean refreshing = false;
	private Handler handler = new Handler();
	/**
	 * -1 means nothing is selected; refresh puts it back to -1.
	 */
	private int selectedIndex = -1;
	/**
	 * Row height in pixels; setup replaces this default with half the screen width.
	 */
	private int itemHeight = 140;
	private boolean requesting = false;
	/**
	 * One Runnable instance shared by every refresh, each time run on a new Thread.
	 */
	private Runnable loadTask = new GridLoadRunnable(this);

	public CListGridImgTxtView(Context context) {
		super(context);

		inflate(context, R.layout.uigridtxt, this);
	}

	public final void setup(BaseActivity activity, ActionInfo category,
			PageContent paging) {
		this.activity = activity;
		this.category = category;
		this.paging = paging;
		CheckAlarmReceiver.alarmCount=0;
		gridList = (GridView) findViewById(R.id.gridcdatalist);
		// A zero width would make zero-height rows and zero-width label columns, so 280 is used
		// instead, which gives itemHeight 140 as in the field default. The fallback is written
		// into the activity's own field, so other readers of activity.screenWidth see 280 too.
		if (activity.screenWidth==0){
			activity.screenWidth=280;
		}
		// Integer half of the width, e.g. a width of 720 gives itemHeight 360.
		itemHeight=activity.screenWidth/2;
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		gridList.setOnScrollListener(new GridScrollListener(this));
		// Page counters are read from this.paging, so this call must come after the assignment
		// above.
		this.resetPaging();
		this.activity.registerCallback(new GridRefreshCallback(this));
		this.activity.registerCallback(new GridFinishCallback(this));
	}

	private void resetPaging() {
		this.pageSize = paging.pageInfo.totalPages;
		this.currentPage = paging.pageInfo.currentPage;
		// The load is posted rather than run inline, so it runs later on the handler's thread,
		// after the current call returns.
		handler.post(new GridLoadTask(this));
	}

	/**
	 * Moves every item of category 1, 10 or 11 out of the given list into labelItems, keeping
	 * their order, so the caller's list is changed in place. An empty list leaves labelItems and
	 * the label bar as they were.
	 */
	public final void splitLabels(ArrayList dataList) {
		if (dataList.size() > 0) {
			this.labelItems.clear();
			// 类型为1、10、11的项作为标签
			for (int i = 0; i < dataList.size(); i++) {
				if (((ActionInfo) dataList.get(i)).category == 1
						|| ((ActionInfo) dataList.get(i)).category == 10
						|| ((ActionInfo) dataList.get(i)).category == 11) {
					this.labelItems.add(dataList.get(i));
				}
			}

			for (int i = 0; i < dataList.size(); i++) {
				if (((ActionInfo) dataList.get(i)).category == 1
						|| ((ActionInfo) dataList.get(i)).category == 10
						|| ((ActionInfo) dataList.get(i)).category == 11) {
					dataList.remove(i);
					// Removal shifts the next item down into index i; stepping back rechecks it,
					// e.g. labels at 0 and 1 are both removed instead of the second being skipped.
					i--;
				}
			}

			// When several labels are marked default, the last one wins.
			for (int i = 0; i < this.labelItems.size(); i++) {
				if (((ActionInfo) this.labelItems.get(i)).defaultAction) {
					this.labelIndex = i;
				}
			}

			if (this.labelItems.size() > 0) {
				this.labelLayout = (RelativeLayout) this
						.findViewById(R.id.label);
				this.labelLayout.setVisibility(VISIBLE);
				this.labelGrid = (GridView) this.findViewById(R.id.listlabel);
				LabelAdapter labelAdapter;
				this.labelGrid.setNumColumns(this.labelItems.size());
				// Each label gets an equal share of the screen width by integer division, e.g. 280
				// across 3 labels gives 93-pixel columns.
				this.labelGrid.setColumnWidth(activity.screenWidth / this.labelItems.size());
				labelAdapter = new LabelAdapter(this, this.labelItems);
                this.labelGrid.setAdapter(labelAdapter);
			}
		}
	}

	/**
	 * Builds the option list from the suggested actions, then Retry only when success is false,
	 * then Close, and shows it under a title of the prompt text, a colon and returnCode. Example:
	 * two suggestions and a failure give four entries: suggestion 0, suggestion 1, Retry, Close;
	 * with success true there are three and Close sits at index 2. The click listener gets the
	 * same array, so its handling depends on this order.
	 */
	public final void showStatusDialog(final Context context,
			StatusInfo statusInfo) {
		AlertDialog.Builder builder;
		int optionCount;
		CharSequence items[];
		optionCount = statusInfo.suggestActionItems.size();

		// One extra slot always goes to Close.
		optionCount++;
		if (!statusInfo.success) {
			optionCount++;
		}

		items = new CharSequence[optionCount];

		for (int j = 0; j < statusInfo.suggestActionItems.size(); j++) {
			items[j] = statusInfo.suggestActionItems.get(j).actionName;
		}

		if (!statusInfo.success) {
			items[items.length - 2] = context
					.getString(R.string.retry);
		}

		items[items.length - 1] = context
				.getString(R.string.close);
		builder = new AlertDialog.Builder(context);
		builder.setTitle((new StringBuilder())
				.append(context
						.getString(R.string.prompt))
				.append(":").append(statusInfo.returnCode).toString());
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items,
				new GridDialogClickListener(this, statusInfo,
						context, items));
		// Any exception thrown while creating or showing the dialog is caught and ignored, so none
		// reaches the caller.
		try {
			builder.create().show();
		} catch (Exception ex) {
		}
	}
	
	
	/**
	 * The static methods from here on take the view as an argument and read or write its private
	 * fields, giving outside classes access to its paging and loading state; reload reruns the
	 * private resetPaging.
	 */
	public static void reload(CListGridImgTxtView view){
		view.resetPaging();
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	public static int setSelectedIndex(CListGridImgTxtView view, int selectedIndex) {
		view.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static PageContent setPaging(CListGridImgTxtView view, PageContent paging) {
		view.paging = paging;
		return paging;
	}

	public static ActionInfo setCategory(CListGridImgTxtView view, ActionInfo category) {
		view.category = category;
		return category;
	}

	// 从列表中移除标签项
	public static void removeLabels(CListGridImgTxtView view, ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			if (((ActionInfo) list.get(i)).category == 1
					|| ((ActionInfo) list.get(i)).category == 10
					|| ((ActionInfo) list.get(i)).category == 11) {
				list.remove(i);
				i--;
			}
		}
	}

	public static boolean setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
		return refreshing;
	}

	public static int getCurrentPage(CListGridImgTxtView view) {
		return view.currentPage;
	}

	// 页码总是重置为1
	public static int resetCurrentPage(CListGridImgTxtView view, int page) {
		view.currentPage = 1;
		return 1;
	}

	public static boolean setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int getPageSize(CListGridImgTxtView view) {
		return view.pageSize;
	}

	public static boolean clearRequesting(CListGridImgTxtView view, boolean requesting) {
		view.requesting = false;
		return false;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	/**
	 * Post-increment: returns the page before the step, e.g. currentPage 3 returns 3 and leaves 4
	 * stored.
	 */
	public static int nextPage(CListGridImgTxtView view) {
		return view.currentPage++;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static PageContent getPaging(CListGridImgTxtView view) {
		return view.paging;
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	// 未在加载时从第一页重新请求数据
	public static boolean refresh(CListGridImgTxtView view) {
		// While loading is set the call has no effect. Otherwise the spinner is shown before the
		// thread starts, so it is up for the whole load; the result is false either way.
		if (!view.loading) {
			view.selectedIndex = -1;
			view.requesting = true;
			view.refreshing = true;
			view.currentPage = 1;
			view.progressDialog.show();
			// loadTask runs off the UI thread here, while resetPaging posts a different task to
			// the handler instead.
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean isRefreshing(CListGridImgTxtView view) {
		return view.refreshing;
	}

	public static ArrayList getAllItems(CListGridImgTxtView view) {
		return view.allItems;
	}

	public static ArrayList getDataList(CListGridImgTxtView view) {
		return view.dataList;
	}

	public static GridView getGridList(CListGridImgTxtView view) {
		return view.gridList;
	}

	public static ActionInfo getCategory(CListGridImgTxtView view) {
		return view.category;
	}

	public static boolean isRequesting(CListGridImgTxtView view) {
		return view.requesting;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static int getLabelIndex(CListGridImgTxtView view) {
		return view.labelIndex;
	}

	/**
	 * Row height as set in setup from the screen width.
	 */
	public static int getItemHeight(CListGridImgTxtView view) {
		return view.itemHeight;
	}

}
