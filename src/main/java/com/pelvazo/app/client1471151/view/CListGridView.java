/*
 * Shows a paged grid of category items, three columns wide, with an optional bar of label tabs
 * that splitLabels fills. setup binds it to an activity, sizes columns from the screen width in
 * dip, builds a cancelable spinner dialog, attaches touch, item-selected and scroll listeners,
 * posts the first load through resetPaging and registers two callbacks with the activity. Page
 * counters, the loading, refreshing and requesting flags and the data lists sit in private fields
 * that outside classes reach only through the static accessors at the end. refresh shows the
 * dialog that setup creates, so setup has to run first.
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
import unnamed.DensityUtil;
import unnamed.GridItemSelectListener;
import unnamed.GridRequestRunnable;
import unnamed.GridScrollListener2;
import unnamed.GridTouchListener;
import unnamed.DataReadyCallback;
import unnamed.GridLoadTask2;
import unnamed.LabelDialogListener;
import unnamed.LabelGridAdapter;
import unnamed.PageContent;
import unnamed.RefreshCallback;
import unnamed.StatusInfo;

public class CListGridView extends LinearLayout {

	private ArrayList allItems = new ArrayList();
	private BaseActivity activity;
	private PageContent paging = new PageContent();
	/**
	 * Current page; resetPaging copies it from paging.pageInfo, refresh sets it to 1 and nextPage
	 * advances it.
	 */
	private int currentPage = 1;
	/**
	 * Set through setLoading; while it is true, refresh does nothing.
	 */
	private boolean loading = false;
	private int pageSize = 1;
	private int labelIndex = 0;
	private GridView gridList;
	private ProgressDialog progressDialog;
	private RelativeLayout labelLayout;
	private GridView labelGrid;
	/**
	 * Column width in pixels; it stays 90 until setup computes it.
	 */
	private int itemWidth = 90;
	private ActionInfo category;
	private ArrayList dataList = new ArrayList();
	private ArrayList labelItems = new ArrayList();
	private boolean refreshing = false;
	private boolean requesting = false;
	private Handler handler = new Handler();
	private int selectedIndex = -1;
	/**
	 * A single Runnable reused by every refresh, each time on a fresh Thread.
	 */
	private Runnable loadTask = new GridRequestRunnable(this);

	public CListGridView(Context context) {
		super(context);

		inflate(context, R.layout.uigrid, this);
	}

	public final void setup(BaseActivity activity, ActionInfo category,
			PageContent paging) {
		this.activity = activity;
		this.category = category;
		this.paging = paging;
		// A static counter on CheckAlarmReceiver, cleared each time a grid is set up.
		CheckAlarmReceiver.alarmCount=0;
		gridList = (GridView) findViewById(R.id.gridcatalist);
		gridList.setOnTouchListener(new GridTouchListener(this));
		int width = activity.screenWidth;
		// 每行三列
		this.itemWidth = DensityUtil.dipToPx(
				activity,
				DensityUtil.getScreenWidthDip(activity) / 3 - 10);
		// itemWidth is a third of the screen width in dip, less 10, converted to pixels; e.g. a
		// 360-dip screen gives 110 dip per column.
		gridList.setColumnWidth(itemWidth);
		progressDialog = new ProgressDialog(
				this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		gridList.setOnItemSelectedListener(new GridItemSelectListener(
				this));
		gridList.setOnScrollListener(new GridScrollListener2(this));
		// Page counters are read from this.paging, so this must follow its assignment above.
		this.resetPaging();
		this.activity.registerCallback(new DataReadyCallback(this));
		this.activity.registerCallback(new RefreshCallback(this));
	}

	private void resetPaging() {
		this.pageSize = paging.pageInfo.totalPages;
		this.currentPage = paging.pageInfo.currentPage;
		// Posted rather than run directly, so the load happens on the handler's thread after setup
		// returns.
		handler.post(new GridLoadTask2(this));
	}

	/**
	 * Pulls items with category 1, 10 or 11 out of the given list into labelItems in their order,
	 * so the caller's list loses them. With an empty list nothing changes, not even labelItems.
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
					// Stepping back after a removal rechecks the item that slid into index i, so
					// consecutive labels are all removed.
					i--;
				}
			}

			// labelIndex ends at the last default-marked label, or keeps its old value if none is
			// marked.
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
				LabelGridAdapter labelAdapter;
				// One column per label, each screenWidth divided by the count, e.g. 720 over 4
				// labels gives 180.
				this.labelGrid.setNumColumns(this.labelItems.size());
				this.labelGrid.setColumnWidth(activity.screenWidth
						/ this.labelItems.size());
				labelAdapter = new LabelGridAdapter(this,
						this.labelItems);
				this.labelGrid.setAdapter(labelAdapter);
			}
		}
	}

	/**
	 * Lists the suggested actions first, Retry only when success is false, and Close last, under a
	 * title made of the prompt text, a colon and returnCode. For example, one suggestion and a
	 * failure give three entries: suggestion, Retry and Close at indices 0, 1 and 2.
	 * LabelDialogListener gets the same array and the same status.
	 */
	public final void showStatusDialog(final Context context,
			StatusInfo statusInfo) {
		AlertDialog.Builder builder;
		int optionCount;
		CharSequence items[];
		optionCount = statusInfo.suggestActionItems.size();

		optionCount++;
		if (!statusInfo.success) {
			optionCount++;
		}

		items = new CharSequence[optionCount];

		for (int j = 0; j < statusInfo.suggestActionItems.size(); j++) {
			items[j] = statusInfo.suggestActionItems.get(j).actionName;
		}

		if (!statusInfo.success) {
			items[items.length - 2] = context.getString(R.string.retry);
		}

		items[items.length - 1] = context.getString(R.string.close);
		builder = new AlertDialog.Builder(context);
		builder.setTitle((new StringBuilder())
				.append(context.getString(R.string.prompt)).append(":")
				.append(statusInfo.returnCode).toString());
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new LabelDialogListener(this, statusInfo, context,
				items));
		// A failure while creating or showing the dialog is caught and ignored, so no exception
		// reaches the caller.
		try {
			builder.create().show();
		} catch (Exception ex) {
		}
	}

	/**
	 * Lets outside classes rerun resetPaging, which is private, to reread the counters and post a
	 * new load.
	 */
	public static void reload(CListGridView view) {
		view.resetPaging();
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static int setSelectedIndex(CListGridView view, int selectedIndex) {
		view.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static PageContent setPaging(CListGridView view, PageContent paging) {
		view.paging = paging;
		return paging;
	}

	public static ActionInfo setCategory(CListGridView view, ActionInfo category) {
		view.category = category;
		return category;
	}

	// 从列表中移除标签项
	public static void removeLabels(CListGridView view, ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			if (((ActionInfo) list.get(i)).category == 1
					|| ((ActionInfo) list.get(i)).category == 10
					|| ((ActionInfo) list.get(i)).category == 11) {
				list.remove(i);
				i--;
			}
		}
	}

	public static boolean setRefreshing(CListGridView view, boolean refreshing) {
		view.refreshing = refreshing;
		return refreshing;
	}

	public static int getCurrentPage(CListGridView view) {
		return view.currentPage;
	}

	// 页码总是重置为1
	public static int resetCurrentPage(CListGridView view, int page) {
		view.currentPage = 1;
		return 1;
	}

	public static boolean setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int getPageSize(CListGridView view) {
		return view.pageSize;
	}

	public static boolean clearRequesting(CListGridView view, boolean requesting) {
		view.requesting = false;
		return false;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	/**
	 * Returns the page before incrementing, e.g. with 2 stored it returns 2 and stores 3.
	 */
	public static int nextPage(CListGridView view) {
		return view.currentPage++;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static PageContent getPaging(CListGridView view) {
		return view.paging;
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	// 未在加载时从第一页重新请求数据
	public static boolean refresh(CListGridView view) {
		// Ignored while loading. Otherwise the selection is cleared, requesting and refreshing are
		// set and the spinner appears before the load thread starts; the result is always false.
		if (!view.loading) {
			view.selectedIndex = -1;
			view.requesting = true;
			view.refreshing = true;
			view.currentPage = 1;
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean isRefreshing(CListGridView view) {
		return view.refreshing;
	}

	public static ArrayList getAllItems(CListGridView view) {
		return view.allItems;
	}

	public static ArrayList getDataList(CListGridView view) {
		return view.dataList;
	}

	public static GridView getGridList(CListGridView view) {
		return view.gridList;
	}

	public static ActionInfo getCategory(CListGridView view) {
		return view.category;
	}

	public static boolean isRequesting(CListGridView view) {
		return view.requesting;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static int getLabelIndex(CListGridView view) {
		return view.labelIndex;
	}

	/**
	 * Column width in pixels as computed in setup.
	 */
	public static int getItemWidth(CListGridView view) {
		return view.itemWidth;
	}

}
