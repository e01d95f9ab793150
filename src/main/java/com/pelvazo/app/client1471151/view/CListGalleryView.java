/*
 * A gallery widget for paged image content, with optional label tabs. init binds the activity, the
 * item and a PageContent, wires the gallery's click and select listeners, prepares a cancelable
 * spinner dialog, reads the paging values and posts a GalleryDataMerger to the handler. setLabels
 * moves label-category actions out of a list into a GridView row of equal-width columns. startLoad
 * resets paging, shows the spinner and runs the loader on a new Thread. The listeners, callbacks
 * and runnables receive this view and share its loading flags, page counters and item lists
 * through the static accessors.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyGallery;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.GalleryDataMerger;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener3;
import unnamed.GalleryItemClickListener4;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.LabelListAdapter;
import unnamed.PageContent;
import unnamed.StatusInfo;

public class CListGalleryView extends LinearLayout {

	private BaseActivity activity;

	private MyGallery gallery = null;

	private PageContent data = new PageContent();
	private boolean loading = false;

	private int page = 1;
	private int pageCount = 1;

	private ArrayList items = new ArrayList();// 图片的显示内容
	private ArrayList extraItems = new ArrayList();// 备份的需要添加的显示内容

	private ArrayList labelItems = new ArrayList();// 备份标签
	private ActionInfo item;

	private boolean loadingMore = false;

	private ProgressDialog progressDialog = null;
	private RelativeLayout labelLayout;
	private GridView labelGrid;
	// 当前选择的标签
	private int selectedLabel = 0;

	private boolean reloading = false;

	/**
	 * Only inflates the layout; init must run before the gallery, the dialog or the activity are
	 * used.
	 */
	public CListGalleryView(Context context) {
		super(context);
		inflate(context, R.layout.uigallery, this);
	}

	public final void init(BaseActivity activity, ActionInfo item,
			PageContent data) {
		// 加入对应的附加参数
		this.activity = activity;
		this.item = item;
		this.data = data;
		// The screen size is copied once here and read back through getScreenWidth and
		// getScreenHeight.
		screenWidth = activity.screenWidth;
		screenHeight = activity.screenHeight;

		gallery = (MyGallery) findViewById(R.id.galleryimg);
		gallery.setOnItemClickListener(new GalleryItemClickListener3(this));
		// 选中监听
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this,
				data));

		// Back and touches outside both cancel the dialog; startLoad is what shows it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// 分页处理
		initPaging();
		activity.registerCallback(new GalleryLoadCallback(this));
		activity.registerCallback(new GalleryRefreshCallback(this));
	}

	// page为分页从1开始
	private void initPaging() {
		// pageCount is the total number of pages from the content, and page is its current page,
		// counted from 1.
		pageCount = data.pageInfo.totalPages;
		page = data.pageInfo.currentPage;
		handler.post(new GalleryDataMerger(this));
	}

	/**
	 * Field initializers run at construction, so loader and handler both exist before init posts
	 * to the handler.
	 */
	private Runnable loader = new GalleryLoadRunnable(this);

	public Handler handler = new GalleryHandler(this);
	private int screenWidth;
	private int screenHeight;

	/**
	 * An empty list returns with the labels unchanged. Otherwise labelItems is cleared and
	 * refilled with the actions of category 1, 10 or 11, and those actions are removed from the
	 * caller's list. selectedLabel becomes the index of the last defaultAction label; with none,
	 * it keeps its previous value. Column width is screenWidth divided by the label count: 1080 /
	 * 3 = 360. With no labels, the label layout is left as it was.
	 */
	public final void setLabels(ArrayList actions) {
		if (actions.size() <= 0) {
			return;
		}
		labelItems.clear();
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionInfo) actions.get(i)).category == 1
					|| ((ActionInfo) actions.get(i)).category == 10
					|| ((ActionInfo) actions.get(i)).category == 11) {

				labelItems.add((ActionInfo) actions.get(i));
			}

		}
		// 移除action
		removeLabelItems(this, actions);

		// 初始化标签设置
		for (int i = 0; i < labelItems.size(); i++) {
			if (((ActionInfo) labelItems.get(i)).defaultAction) {
				selectedLabel = i;
			}
		}
		if (labelItems.size() > 0) {
			labelLayout = (RelativeLayout) findViewById(R.id.label);
			// 显示
			labelLayout.setVisibility(View.VISIBLE);
			labelGrid = (GridView) findViewById(R.id.listlabel);
			labelGrid.setNumColumns(labelItems.size());
			labelGrid.setColumnWidth(activity.screenWidth / labelItems.size());
			LabelListAdapter labelItemAdapter = new LabelListAdapter(this,
					labelItems);
			// 添加标题子项
			labelGrid.setAdapter(labelItemAdapter);
		}

	}

	/**
	 * i-- after each removal re-checks the element that moved into the freed slot. So [1, 10, 5]
	 * loses both the 1 and the 10 and ends as [5].
	 */
	public static void removeLabelItems(CListGalleryView view, ArrayList actions) {
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionInfo) actions.get(i)).category == 1
					|| ((ActionInfo) actions.get(i)).category == 10
					|| ((ActionInfo) actions.get(i)).category == 11) {
				actions.remove(i);
				i--;
			}
		}
	}

	/**
	 * Builds the same option layout as the list view's dialog, with strings taken from the given
	 * context: suggestions, then retry on failure, then close. Any exception from create or show
	 * is swallowed.
	 */
	public final void showOptionsDialog(Context context,
			final StatusInfo taskResult) {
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

			items[items.length - 2] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.prompt) + ":"
				+ taskResult.returnCode);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new GalleryItemClickListener4(this, taskResult,
				context, items));
		try {
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Always sets page to 1 and returns 1, whatever value is passed.
	 */
	public static int resetPage(CListGalleryView view, int page) {
		view.page = 1;
		return 1;
	}

	public static ProgressDialog setProgressDialog(CListGalleryView view,
			ProgressDialog progressDialog) {
		view.progressDialog = progressDialog;
		return progressDialog;
	}

	public static PageContent setData(CListGalleryView view, PageContent data) {
		view.data = data;
		return data;
	}

	public static ActionInfo setItem(CListGalleryView view, ActionInfo item) {
		view.item = item;
		return item;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}



	public static boolean setLoadingMore(CListGalleryView view, boolean loadingMore) {
		view.loadingMore = loadingMore;
		return loadingMore;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static boolean setLoading(CListGalleryView view, boolean value) {
		return view.loading = value;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	/**
	 * Sets reloading to false and returns false, whatever value is passed.
	 */
	public static boolean clearReloading(CListGalleryView view, boolean reloading) {
		view.reloading = false;
		return false;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	/**
	 * Post-increment: returns the current page, then moves to the next.
	 */
	public static int nextPage(CListGalleryView view) {
		return view.page++;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static PageContent getData(CListGalleryView view) {
		return view.data;
	}

	/**
	 * Does nothing while loading is true. Otherwise it resets page to 1, marks a reload, shows the
	 * spinner and starts the loader on a new thread. It returns false in every case. Showing the
	 * dialog needs the UI thread.
	 */
	public static boolean startLoad(CListGalleryView view) {
		if (!view.loading) {
			view.reloading = true;
			view.loadingMore = true;
			view.page = 1;
			view.progressDialog.show();
			new Thread(view.loader).start();
		}
		return false;
	}

	public static boolean isLoadingMore(CListGalleryView view) {
		return view.loadingMore;
	}

	public static ArrayList getExtraItems(CListGalleryView view) {
		return view.extraItems;
	}

	public static MyGallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static ActionInfo getItem(CListGalleryView view) {
		return view.item;
	}

	public static boolean isReloading(CListGalleryView view) {
		return view.reloading;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void runInitPaging(CListGalleryView view) {
		view.initPaging();
	}

	public static int getSelectedLabel(CListGalleryView view) {
		return view.selectedLabel;
	}

	public static int getScreenWidth(CListGalleryView view) {
		return view.screenWidth;
	}

	public static int getScreenHeight(CListGalleryView view) {
		return view.screenHeight;
	}
}
