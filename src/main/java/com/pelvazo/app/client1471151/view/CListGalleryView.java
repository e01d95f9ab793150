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

import unnamed.ActionItem;
import unnamed.GalleryDataMerger;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryOptionsDialogListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.LabelListAdapter;
import unnamed.PageContent;
import unnamed.PersonDetailResult;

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
	private ActionItem item;

	private boolean loadingMore = false;

	private ProgressDialog progressDialog = null;
	private RelativeLayout labelLayout;
	private GridView labelGrid;
	// 当前选择的标签
	private int selectedLabel = 0;

	private boolean reloading = false;

	public CListGalleryView(Context context) {
		super(context);
		inflate(context, R.layout.uigallery, this);
	}

	public final void init(BaseActivity pactive, ActionItem pitem,
			PageContent pdata) {
		// 加入对应的附加参数
		activity = pactive;
		item = pitem;
		data = pdata;
		screenWidth = activity.screenWidth;
		screenHeight = activity.screenHeight;

		gallery = (MyGallery) findViewById(R.id.galleryimg);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// 选中监听
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this,
				pdata));

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// 分页处理
		initPaging();
		activity.setOnUpdateListener(new GalleryLoadCallback(this));
		activity.setOnRefreshListener(new GalleryRefreshCallback(this));
	}

	// page为分页从1开始
	private void initPaging() {
		pageCount = data.pageInfo.pageCount;
		page = data.pageInfo.page;
		handler.post(new GalleryDataMerger(this));
	}

	private Runnable loader = new GalleryLoadRunnable(this);

	public Handler handler = new GalleryHandler(this);
	private int screenWidth;
	private int screenHeight;

	public final void setLabels(ArrayList handlers) {
		if (handlers.size() <= 0) {
			return;
		}
		labelItems.clear();
		for (int i = 0; i < handlers.size(); i++) {
			if (((ActionItem) handlers.get(i)).category == 1
					|| ((ActionItem) handlers.get(i)).category == 10
					|| ((ActionItem) handlers.get(i)).category == 11) {

				labelItems.add((ActionItem) handlers.get(i));
			}

		}
		// 移除action
		removeLabelItems(this, handlers);

		// 初始化标签设置
		for (int i = 0; i < labelItems.size(); i++) {
			if (((ActionItem) labelItems.get(i)).defaultAction) {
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

	public static void removeLabelItems(CListGalleryView view, ArrayList actions) {
		for (int i = 0; i < actions.size(); i++) {
			if (((ActionItem) actions.get(i)).category == 1
					|| ((ActionItem) actions.get(i)).category == 10
					|| ((ActionItem) actions.get(i)).category == 11) {
				actions.remove(i);
				i--;
			}
		}
	}

	public final void showOptionsDialog(Context context,
			final PersonDetailResult taskResult) {
		// 初始化选项对话框
		int optionCount = taskResult.actions.size();
		optionCount++;
		if (!taskResult.success) {
			optionCount++;
		}
		CharSequence[] items = new CharSequence[optionCount];
		for (int i = 0; i < taskResult.actions.size(); i++) {
			items[i] = ((ActionItem) taskResult.actions.get(i)).title;
		}
		if (!taskResult.success) {

			items[items.length - 2] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.prompt) + ":"
				+ taskResult.message);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new GalleryOptionsDialogListener(this, taskResult,
				context, items));
		try {
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception e) {

		}
	}

	public static int resetPage(CListGalleryView view, int page2) {
		view.page = 1;
		return 1;
	}

	public static ProgressDialog setProgressDialog(CListGalleryView view,
			ProgressDialog progressDialog2) {
		view.progressDialog = progressDialog2;
		return progressDialog2;
	}

	public static PageContent setData(CListGalleryView view, PageContent data2) {
		view.data = data2;
		return data2;
	}

	public static ActionItem setItem(CListGalleryView view, ActionItem item2) {
		view.item = item2;
		return item2;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}



	public static boolean setLoadingMore(CListGalleryView view, boolean loaded) {
		view.loadingMore = loaded;
		return loaded;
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

	public static boolean clearReloading(CListGalleryView view, boolean b) {
		view.reloading = false;
		return false;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static int nextPage(CListGalleryView view) {
		return view.page++;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static PageContent getData(CListGalleryView view) {
		return view.data;
	}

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

	public static ActionItem getItem(CListGalleryView view) {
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

	public static int getSelectedLabel(CListGalleryView pGalleryView) {
		return pGalleryView.selectedLabel;
	}

	public static int getScreenWidth(CListGalleryView pGalleryView) {
		return pGalleryView.screenWidth;
	}

	public static int getScreenHeight(CListGalleryView pGalleryView) {
		return pGalleryView.screenHeight;
	}
}
