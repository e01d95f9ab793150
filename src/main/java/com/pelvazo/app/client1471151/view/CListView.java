/*
 * Shows a paged catalog in a ListView, with an optional row of label tabs in a grid above it. bind
 * stores the activity, category and paging data, puts a one-row loading adapter on the list,
 * copies the paging numbers and posts a ListViewUpdater to the UI handler, then registers refresh
 * and load-more callbacks with the activity. refresh starts over from page one by running the
 * DataLoader task on a new thread. Helper classes read and change the flags, page counters and
 * item lists through the static accessors. showLabelGrid splits label entries out of an action
 * list into the grid.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.CheckAlarmReceiver;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ItemAdapter;
import unnamed.PageContent;
import unnamed.ActionInfo;
import unnamed.StatusInfo;
import unnamed.ListScrollListener;
import unnamed.ListRefreshCallback;
import unnamed.ListLoadMoreCallback;
import unnamed.ListViewUpdater;
import unnamed.DataLoader;
import unnamed.ItemClickListener5;
import unnamed.LabelAdapter2;

public class CListView extends LinearLayout
{
	private BaseActivity activity;
	private ListView catalogList;
	private ActionInfo catalogInfo;
	/**
	 * bind and setPageParams replace this whole, and updatePaging reads pageInfo from it, so it
	 * must carry a non-null pageInfo by then.
	 */
	private PageContent pageParams = new PageContent();
	private RelativeLayout labelLayout;
	private GridView labelGrid;
	private int catalogId;
	/**
	 * refresh checks this flag, and inside this class it changes only through setLoading.
	 */
	private boolean loading = false;
	private int pageNumber = 1;
	private int pageCount = 1;
	private ArrayList catalogItems = new ArrayList();
	private ArrayList listItems = new ArrayList();
	private ArrayList labelItems = new ArrayList();
	private boolean refreshing = false;
	private int selectedLabel = 0;
	private boolean requesting = false;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view, so
	 * runnables posted by updatePaging run on that thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * -1 means no position is remembered, and refresh sets it back to -1 before reloading.
	 */
	private int lastPosition = -1;
	/**
	 * This is built in the field initializer with this, so the runnable holds the view before the
	 * constructor has inflated the layout; refresh runs it on a new thread each time.
	 */
	private Runnable loadTask = new DataLoader(this);

	// Accessors used by the helper classes of this view.
	public static int getLastPosition(CListView view)
	{
		return view.lastPosition;
	}

	public static int setLastPosition(CListView view, int lastPosition)
	{
		view.lastPosition = lastPosition;
		return lastPosition;
	}

	public static PageContent setPageParams(CListView view, PageContent pageParams)
	{
		view.pageParams = pageParams;
		return pageParams;
	}

	public static ActionInfo setCatalogInfo(CListView view, ActionInfo catalogInfo)
	{
		view.catalogInfo = catalogInfo;
		return catalogInfo;
	}

	// Removes the label entries (categories 1, 10 and 11) from the list.
	public static void removeLabelItems(CListView view, ArrayList list)
	{
		// Stepping i back after each removal makes the loop re-check the element that moved into
		// slot i. For categories [1, 10, 5] it removes 1 at i 0, re-checks 10 at i 0 and removes
		// it, then keeps 5.
		for (int i = 0; i < list.size(); i++)
		{
			if (((ActionInfo) list.get(i)).category == 1 || ((ActionInfo) list.get(i)).category == 10 || ((ActionInfo) list.get(i)).category == 11)
			{
				list.remove(i);
				i--;
			}
		}
	}

	// Restarts loading from the first page unless a load is already running.
	public static boolean refresh(CListView view, Context context)
	{
		// When loading is true the call does nothing. Otherwise it resets the paging state, swaps
		// in the loading row and starts the load task; the result is false either way.
		if (!view.loading)
		{
			view.lastPosition = -1;
			view.pageNumber = 1;
			view.requesting = true;
			view.refreshing = true;
			view.showLoadingAdapter();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setRefreshing(CListView view, boolean refreshing)
	{
		view.refreshing = refreshing;
		return refreshing;
	}

	public static int getPageNumber(CListView view)
	{
		return view.pageNumber;
	}

	/**
	 * The argument is ignored: the page number becomes 1 and 1 is returned.
	 */
	public static int resetPageNumber(CListView view, int pageNumber)
	{
		view.pageNumber = 1;
		return 1;
	}

	public static boolean setLoading(CListView view, boolean loading)
	{
		view.loading = loading;
		return loading;
	}

	public static int getPageCount(CListView view)
	{
		return view.pageCount;
	}

	public static boolean clearRequesting(CListView view, boolean requesting)
	{
		// As in resetPageNumber, the argument is ignored and the flag is always cleared.
		view.requesting = false;
		return false;
	}

	public static boolean isLoading(CListView view)
	{
		return view.loading;
	}

	public static int nextPageNumber(CListView view)
	{
		// This is a post-increment, so it returns the page number before advancing: with
		// pageNumber 3 the caller gets 3 and the field becomes 4.
		return view.pageNumber++;
	}

	public static Runnable getLoadTask(CListView view)
	{
		return view.loadTask;
	}

	public static PageContent getPageParams(CListView view)
	{
		return view.pageParams;
	}

	public static BaseActivity getActivity(CListView view)
	{
		return view.activity;
	}

	public static boolean isRefreshing(CListView view)
	{
		return view.refreshing;
	}

	public static ArrayList getCatalogItems(CListView view)
	{
		return view.catalogItems;
	}

	public static ArrayList getListItems(CListView view)
	{
		return view.listItems;
	}

	public static ListView getCatalogList(CListView view)
	{
		return view.catalogList;
	}

	public static ActionInfo getCatalogInfo(CListView view)
	{
		return view.catalogInfo;
	}

	public static boolean isRequesting(CListView view)
	{
		return view.requesting;
	}

	public static Handler getUiHandler(CListView view)
	{
		return view.uiHandler;
	}

	public static void refreshPaging(CListView view)
	{
		view.updatePaging();
	}

	public static int getSelectedLabel(CListView view)
	{
		return view.selectedLabel;
	}

	public static int getCatalogId(CListView view)
	{
		return view.catalogId;
	}

	public static void showLoading(CListView view)
	{
		view.showLoadingAdapter();
	}

	public CListView(Context context)
	{
		super(context);
		inflate(context, R.layout.catalog, this);
	}

	public final void bind(BaseActivity activity, ActionInfo category, PageContent pageParams)
	{
		this.activity = activity;
		catalogInfo = category;
		this.pageParams = pageParams;
		catalogId = category.uiControl;
		// Resets the static alarmCount of CheckAlarmReceiver each time a catalog view is bound.
		CheckAlarmReceiver.alarmCount = 0;
		catalogList = (ListView) findViewById(R.id.catalist);
		catalogList.setDividerHeight(1);
		catalogList.setOnScrollListener(new ListScrollListener(this));
		// activity and catalogList must already be set, because showLoadingAdapter reads a string
		// through activity and sets the adapter on catalogList.
		showLoadingAdapter();
		// The ListViewUpdater posted here runs later on the handler's thread, not inside bind.
		updatePaging();
		activity.registerCallback(new ListRefreshCallback(this));
		activity.registerCallback(new ListLoadMoreCallback(this));
	}

	private void showLoadingAdapter()
	{
		// Builds a one-row adapter whose "text" key maps to R.id.loadingtext in the
		// listloadingitem layout, and replaces whatever adapter the list had.
		ArrayList items = new ArrayList();
		HashMap item = new HashMap();
		item.put("text", activity.getString(R.string.loadingstring2));
		items.add(item);
		ItemAdapter adapter = new ItemAdapter(activity, items, R.layout.listloadingitem, new String[] { "text" }, new int[] { R.id.loadingtext });
		catalogList.setAdapter(adapter);
	}

	private void updatePaging()
	{
		// Both counters are overwritten from pageParams.pageInfo, and the UI work is only posted,
		// not run here.
		pageCount = pageParams.pageInfo.totalPages;
		pageNumber = pageParams.pageInfo.currentPage;
		uiHandler.post(new ListViewUpdater(this));
	}

	public final void showOptionsDialog(Context context, StatusInfo result)
	{
		// The entries are each suggested action, then retry only when noRetry is false, then close
		// last. With 2 suggestions and noRetry false the length is 4 (0 and 1 suggestions, 2
		// retry, 3 close); with noRetry true it is 3, with close at 2.
		int length = result.suggestActionItems.size();
		length++;
		// noRetry is a Boolean that is unboxed here and at the next check, so a null value throws
		// NullPointerException.
		if (!result.noRetry.booleanValue())
			length++;

		CharSequence[] items = new CharSequence[length];
		for (int i = 0; i < result.suggestActionItems.size(); i++)
		{
			items[i] = result.suggestActionItems.get(i).actionName;
		}
		if (!result.noRetry)
		{
			items[(items.length - 2)] = context.getString(R.string.retry);
		}
		items[(items.length - 1)] = context.getString(R.string.close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.prompt) + ":" + result.returnCode);
		builder.setIcon(R.drawable.icon32x32);
		builder.setItems(items, new ItemClickListener5(this, result, context, items));
		// Any exception from create or show is swallowed, leaving no dialog and no error.
		try
		{
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		catch (Exception e)
		{
		}
	}

	public final void showLabelGrid(ArrayList actionItems)
	{
		// An empty list returns at once and keeps the previous labels and selection.
		if (actionItems.size() > 0)
		{
			labelItems.clear();
			for (int i = 0; i < actionItems.size(); i++)
			{
				ActionInfo item = (ActionInfo) actionItems.get(i);
				if (item.category == 1 || item.category == 10 || item.category == 11)
				{
					labelItems.add(actionItems.get(i));
				}
			}
			// This second pass removes the same categories from the caller's list, so the list
			// passed in is changed in place.
			for (int i = 0; i < actionItems.size(); i++)
			{
				ActionInfo item = (ActionInfo) actionItems.get(i);
				if (item.category == 1 || item.category == 10 || item.category == 11)
				{
					actionItems.remove(i);
					i--;
				}
			}
			// The last label whose defaultAction is true wins; if none is, selectedLabel keeps its
			// earlier value, 0 at first.
			for (int i = 0; i < labelItems.size(); i++)
			{
				ActionInfo item = (ActionInfo) labelItems.get(i);
				if (item.defaultAction)
					selectedLabel = i;
			}
			if (labelItems.size() > 0)
			{
				labelLayout = (RelativeLayout) findViewById(R.id.label);
				labelLayout.setVisibility(VISIBLE);
				labelGrid = (GridView) findViewById(R.id.listlabel);
				// The grid gets one column per label and an equal share of the screen width: 720
				// pixels over 3 labels gives 240 each. labelItems is non-empty here, so the
				// division is never by zero.
				labelGrid.setNumColumns(labelItems.size());
				labelGrid.setColumnWidth(activity.screenWidth / labelItems.size());
				LabelAdapter2 labelAdapter = new LabelAdapter2(this, activity, labelItems);
				labelGrid.setAdapter(labelAdapter);
			}
		}
	}

}
