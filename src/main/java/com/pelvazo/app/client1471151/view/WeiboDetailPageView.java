/*
 * Shows the detail page of one post. The constructor only inflates the layout, and bind() stores
 * the activity, action and page data, looks up the child views, builds a spinner dialog and posts
 * a DetailBindRunnable that fills the views from detail.cObject.weiboItem. The many static getters
 * and setters give helper classes in the unnamed package read and write access to the private
 * fields, so the page counters, adapters, loading flag and nextPageAction are shared between this
 * view and those helpers. Those helpers include the runnables, the loaders and the
 * WeiboDetailAction and WeiboDetailRefresher callbacks registered in bind. View fields stay null
 * until bind runs. setRichText turns a list of TweetContent parts into one clickable string.
 */
package com.pelvazo.app.client1471151.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyListView;
import com.pelvazo.app.client1471151.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.CommentListAdapter;
import unnamed.DetailBindRunnable;
import unnamed.DetailResponse;
import unnamed.LinkMenuClickListener;
import unnamed.LinkSpan;
import unnamed.PageDetail;
import unnamed.StatusInfo;
import unnamed.TweetContent;
import unnamed.TweetDetail;
import unnamed.WeiboDetailAction;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailLoader2;
import unnamed.WeiboDetailRefresher;

public class WeiboDetailPageView extends LinearLayout
{
	private BaseActivity activity;
	private ActionInfo actionItem;
	private PageDetail detail;
	/**
	 * Starts as a fresh DetailResponse, so getListResponse returns an object rather than null
	 * until setListResponse replaces it.
	 */
	private DetailResponse listResponse = new DetailResponse();
	private ImageView avatar;
	private TextView username;
	private RelativeLayout forwardButton;
	private RelativeLayout commentButton;
	private RelativeLayout shareButton;
	private TextView content;
	private ImageView picture;
	private RelativeLayout reTweetLayout;
	private TextView reTweetName;
	private TextView reTweetContent;
	private ImageView reTweetPicture;
	private TextView commentNumber;
	private TextView forwardNumber;
	private TextView createTime;
	private TextView forwardList;
	private TextView commentList;
	private MyListView detailList;
	/**
	 * Both page counters start at 2; in this class they change only through setForwardPage and
	 * setCommentPage.
	 */
	private int forwardPage = 2;
	private int commentPage = 2;
	private CommentListAdapter forwardAdapter;
	private CommentListAdapter commentAdapter;
	private MyScrollView scrollView;
	/**
	 * Read by startLoading to skip a second load; in this class it is written only through
	 * setLoading.
	 */
	private boolean isLoading = false;
	private ProgressDialog loadingDialog;
	/**
	 * Created with the no-argument constructor when the view is built, so it posts to the Looper
	 * of the thread that constructed the view.
	 */
	private Handler handler = new Handler();
	/**
	 * Both runnables hold this view; startLoading runs loadRunnable on a new Thread, while
	 * reloadRunnable is only handed out by getReloadRunnable.
	 */
	private Runnable loadRunnable = new WeiboDetailLoader2(this);
	private Runnable reloadRunnable = new WeiboDetailLoader(this);
	/**
	 * Set in bind from the comments block's more action when comments exist; helpers can replace
	 * it with setNextPageAction.
	 */
	private ActionInfo nextPageAction;
	/**
	 * Starts at 1 and is read and written only through getRefreshState and setRefreshState.
	 */
	private byte refreshState = 1;

	// Accessors used by the helper classes of this view.
	public static BaseActivity getActivity(WeiboDetailPageView view)
	{
		return view.activity;
	}

	public static ActionInfo getActionItem(WeiboDetailPageView view)
	{
		return view.actionItem;
	}

	public static PageDetail getPageData(WeiboDetailPageView view)
	{
		return view.detail;
	}

	/**
	 * Each setter returns the value it stores, so a caller can assign and use it in one
	 * expression.
	 */
	public static PageDetail setPageData(WeiboDetailPageView view, PageDetail detail)
	{
		view.detail = detail;
		return detail;
	}

	public static DetailResponse getListResponse(WeiboDetailPageView view)
	{
		return view.listResponse;
	}

	public static DetailResponse setListResponse(WeiboDetailPageView view, DetailResponse listResponse)
	{
		view.listResponse = listResponse;
		return listResponse;
	}

	public static ImageView getAvatar(WeiboDetailPageView view)
	{
		return view.avatar;
	}

	public static TextView getUsername(WeiboDetailPageView view)
	{
		return view.username;
	}

	public static RelativeLayout getForwardButton(WeiboDetailPageView view)
	{
		return view.forwardButton;
	}

	public static RelativeLayout getCommentButton(WeiboDetailPageView view)
	{
		return view.commentButton;
	}

	public static RelativeLayout getShareButton(WeiboDetailPageView view)
	{
		return view.shareButton;
	}

	public static TextView getContent(WeiboDetailPageView view)
	{
		return view.content;
	}

	public static ImageView getPicture(WeiboDetailPageView view)
	{
		return view.picture;
	}

	public static RelativeLayout getReTweetLayout(WeiboDetailPageView view)
	{
		return view.reTweetLayout;
	}

	public static TextView getReTweetName(WeiboDetailPageView view)
	{
		return view.reTweetName;
	}

	public static TextView getReTweetContent(WeiboDetailPageView view)
	{
		return view.reTweetContent;
	}

	public static ImageView getReTweetPicture(WeiboDetailPageView view)
	{
		return view.reTweetPicture;
	}

	public static TextView getCommentNumber(WeiboDetailPageView view)
	{
		return view.commentNumber;
	}

	public static TextView getForwardNumber(WeiboDetailPageView view)
	{
		return view.forwardNumber;
	}

	public static TextView getCreateTime(WeiboDetailPageView view)
	{
		return view.createTime;
	}

	public static TextView getForwardList(WeiboDetailPageView view)
	{
		return view.forwardList;
	}

	public static TextView getCommentList(WeiboDetailPageView view)
	{
		return view.commentList;
	}

	public static MyListView getDetailList(WeiboDetailPageView view)
	{
		return view.detailList;
	}

	public static int getForwardPage(WeiboDetailPageView view)
	{
		return view.forwardPage;
	}

	public static int setForwardPage(WeiboDetailPageView view, int page)
	{
		view.forwardPage = page;
		return page;
	}

	public static int getCommentPage(WeiboDetailPageView view)
	{
		return view.commentPage;
	}

	public static int setCommentPage(WeiboDetailPageView view, int page)
	{
		view.commentPage = page;
		return page;
	}

	public static CommentListAdapter getForwardAdapter(WeiboDetailPageView view)
	{
		return view.forwardAdapter;
	}

	public static CommentListAdapter setForwardAdapter(WeiboDetailPageView view, CommentListAdapter adapter)
	{
		view.forwardAdapter = adapter;
		return adapter;
	}

	public static CommentListAdapter getCommentAdapter(WeiboDetailPageView view)
	{
		return view.commentAdapter;
	}

	public static CommentListAdapter setCommentAdapter(WeiboDetailPageView view, CommentListAdapter adapter)
	{
		view.commentAdapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeiboDetailPageView view)
	{
		return view.isLoading;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading)
	{
		view.isLoading = loading;
		return loading;
	}

	public static ProgressDialog getLoadingDialog(WeiboDetailPageView view)
	{
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeiboDetailPageView view)
	{
		return view.handler;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view)
	{
		return view.loadRunnable;
	}

	public static Runnable getReloadRunnable(WeiboDetailPageView view)
	{
		return view.reloadRunnable;
	}

	// The action that loads the next page of the list shown.
	public static ActionInfo getNextPageAction(WeiboDetailPageView view)
	{
		return view.nextPageAction;
	}

	public static ActionInfo setNextPageAction(WeiboDetailPageView view, ActionInfo action)
	{
		view.nextPageAction = action;
		return action;
	}

	public static byte getRefreshState(WeiboDetailPageView view)
	{
		return view.refreshState;
	}

	public static byte setRefreshState(WeiboDetailPageView view, byte state)
	{
		view.refreshState = state;
		return state;
	}

	/**
	 * Gives helpers a static way into the private showResult, so fresh post data is also bound
	 * through the handler.
	 */
	public static void showContent(WeiboDetailPageView view, BaseActivity activity, TweetDetail tweetDetail)
	{
		view.showResult(activity, tweetDetail);
	}

	/**
	 * The layout is inflated into this LinearLayout itself; findViewById works on it only after
	 * this call.
	 */
	public WeiboDetailPageView(Context context)
	{
		super(context);
		inflate(context, R.layout.detailpage_weibo, this);
	}

	/**
	 * Needs detail.cObject.weiboItem to be non-null, since it is dereferenced at once. The order
	 * matters: views are resolved before the binding is posted and before the callbacks are
	 * registered, so neither sees null view fields.
	 */
	public final void bind(BaseActivity activity,
			ActionInfo actionItem, PageDetail detail)
	{
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;

		// With no comments block, nextPageAction keeps whatever value it had, which is null on a
		// fresh view.
		if (this.detail.cObject.weiboItem.comments != null)
			nextPageAction = this.detail.cObject.weiboItem.comments.more;

		avatar = (ImageView) findViewById(R.id.avatar);
		username = (TextView) findViewById(R.id.username);
		forwardButton = (RelativeLayout) findViewById(R.id.forwardbtn);
		commentButton = (RelativeLayout) findViewById(R.id.commentbtn);
		shareButton = (RelativeLayout) findViewById(R.id.sharebtn);
		content = (TextView) findViewById(R.id.Content);
		picture = (ImageView) findViewById(R.id.Picture);
		reTweetLayout = (RelativeLayout) findViewById(R.id.reTweet);
		reTweetName = (TextView) findViewById(R.id.reTweetName);
		reTweetContent = (TextView) findViewById(R.id.reTweetContent);
		reTweetPicture = (ImageView) findViewById(R.id.reTweetPicture);
		commentNumber = (TextView) findViewById(R.id.CommentNumber);
		forwardNumber = (TextView) findViewById(R.id.ForwardNumber);
		createTime = (TextView) findViewById(R.id.CreateTime);
		forwardList = (TextView) findViewById(R.id.ForwardList);
		commentList = (TextView) findViewById(R.id.CommentList);
		detailList = (MyListView) findViewById(R.id.detailpage_weibo_list);
		detailList.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.detailpageScroll);

		// The spinner shown by startLoading can be cancelled by the back key or an outside touch;
		// cancelling only hides it, and the load thread keeps running.
		loadingDialog = new ProgressDialog(this.activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog
				.setMessage(this.activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);

		// The binding is posted, not run inline, so the views are still unfilled when bind
		// returns.
		this.showResult(this.activity, this.detail.cObject.weiboItem);

		// Each callback wraps this view so it can reach the shared state through the static
		// accessors.
		this.activity.registerCallback(new WeiboDetailAction(this));
		this.activity.registerCallback(new WeiboDetailRefresher(this));

		scrollView.requestChildFocus(avatar, null);
	}

	/**
	 * Every binding goes through the handler, so callers on a worker thread can pass new data
	 * without touching views directly.
	 */
	private void showResult(BaseActivity activity,
			TweetDetail tweetDetail)
	{
		handler.post(new DetailBindRunnable(this, tweetDetail, activity));
	}

	/**
	 * Lists the suggested action names, then an optional Retry entry and a final Close entry, and
	 * shows them under a title of the prompt text, a colon and the return code.
	 */
	public final void showOptionsDialog(final Context context,
			final StatusInfo result)
	{
		// The size is the number of suggestions plus one for Close, plus one more for Retry.
		// Example: 2 suggestions with noRetry false give 4 items, with Retry at index 2 and Close
		// at 3. With noRetry true they give 3 items, with Close at index 2.
		CharSequence[] items = new CharSequence[result.suggestActionItems
				.size() + 1 + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.suggestActionItems.size(); i++)
		{
			items[i] = result.suggestActionItems.get(i).actionName;
		}

		if (!result.noRetry)
			items[items.length - 2] = context.getString(R.string.retry);
		items[items.length - 1] = context.getString(R.string.close);

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				context);
		builder.setTitle(context.getString(R.string.prompt) + ":" + result.returnCode);
		builder.setIcon(R.drawable.icon32x32);
		// The listener gets the same items array, so its indices follow the order built above.
		builder.setItems(items, new LinkMenuClickListener(this, result, context,
				items));
		// Any exception from show() is swallowed, so the dialog may simply not appear.
		try
		{
			builder.create().show();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Concatenates every part's text, then walks the parts again with a running offset so each
	 * span covers exactly its own part. Example: parts of lengths 3, 4 and 5 with types 0, 2 and 1
	 * give a 12-character string. The first 3 characters stay plain, a LinkSpan covers 3 to 7 and
	 * a URLSpan covers 7 to 12.
	 */
	public static void setRichText(WeiboDetailPageView weiboDetailPageView,
			ArrayList<TweetContent> itemList, TextView textView)
	{
		String text = "";
		for (int i = 0; i < itemList.size(); i++)
		{
			TweetContent part = itemList.get(i);
			text += part.text;
		}
		int index = 0;
		SpannableString spanStr = new SpannableString(text);
		for (int i = 0; i < itemList.size(); i++)
		{
			TweetContent part = itemList.get(i);
			int startIndex = index;
			// The end offset is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
			// either edge out of the span.
			index += part.text.length();
			// Type 1 uses the part's own text as the URL; types 2 and 3 open part.actionItem
			// through LinkSpan; any other type stays plain text.
			switch (part.type)
			{
			case 1:
				spanStr.setSpan(new URLSpan(part.text), startIndex, index,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
			case 3:
				spanStr.setSpan(new LinkSpan(weiboDetailPageView, part.actionItem), startIndex,
						index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
		}
		textView.setText(spanStr);
		// The spans receive taps only with LinkMovementMethod set on the TextView.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Shows the dialog and starts loadRunnable on a new thread only while isLoading is false. The
	 * flag is not changed here, and the method returns false in every case.
	 */
	public static boolean startLoading(WeiboDetailPageView view, Context context)
	{
		if (!view.isLoading)
		{
			view.loadingDialog.show();
			new Thread(view.loadRunnable).start();
		}
		return false;
	}

}
