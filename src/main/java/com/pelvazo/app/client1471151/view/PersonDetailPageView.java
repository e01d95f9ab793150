/*
 * Shows a person's detail page inflated from R.layout.detailpage_weibo_person. It holds a header
 * with avatar, name, sex icon, location and description, three count blocks, follow and message
 * buttons, and a list and a more button inside a custom scroll view. bind stores the activity, the
 * ActionInfo and the PageDetail, looks up every child view, builds a spinner dialog, posts a
 * PersonDetailContentUpdater for the UserTimelineBundle inside the PageDetail and registers two
 * listeners with the activity. The views are filled later on the handler, through static getters
 * that expose each private view. startLoading runs the shared loader on a new thread while the
 * loading flag is false, and showChoiceDialog builds a retry-or-close list from a StatusInfo.
 */
package com.pelvazo.app.client1471151.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyListView;
import com.pelvazo.app.client1471151.component.MyScrollView;

import unnamed.ActionInfo;
import unnamed.PageDetail;
import unnamed.PersonActionItemClickListener;
import unnamed.PersonDetailContentUpdater;
import unnamed.PersonDetailLifecycleListener;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailResumeListener;
import unnamed.StatusInfo;
import unnamed.UserTimelineBundle;

public class PersonDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionInfo dataItem;
	private PageDetail personData;
	private int pageWidth;
	private ProgressDialog loadingDialog;
	private boolean loading = false;
	/**
	 * Handler bound to the constructing thread's Looper; postDetail queues content updates on it.
	 */
	private Handler handler = new Handler();
	/**
	 * Created at field initialisation and shared by every startLoading call, each of which starts
	 * a new Thread around this same Runnable.
	 */
	private Runnable loadTask = new PersonDetailLoader(this);

	/**
	 * Each static getter takes the view as its first argument and returns a private child view or
	 * value. The view getters return null until bind has looked the views up.
	 */
	public static Button getMoreButton(PersonDetailPageView view) {
		return view.moreButton;
	}

	public static PageDetail getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	/**
	 * Replaces the stored PageDetail and returns it. It posts no new content by itself;
	 * requestDetail does that.
	 */
	public static PageDetail setPersonData(PersonDetailPageView view, PageDetail personData) {
		view.personData = personData;
		return personData;
	}

	/**
	 * Forwards to the private postDetail, so other classes can queue a content update for a given
	 * bundle and activity.
	 */
	public static void requestDetail(PersonDetailPageView view, BaseActivity activity, UserTimelineBundle personData) {
		view.postDetail(activity, personData);
	}

	/**
	 * Returns false in every case, whether or not loading started. While the flag is false it
	 * shows the dialog and starts the loader on a new thread. The flag is not set here and changes
	 * only through setLoading, and bind must have run first for loadingDialog to exist.
	 */
	public static boolean startLoading(PersonDetailPageView view, Context context) {
		if (!view.loading) {
			view.loadingDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static ActionInfo getDataItem(PersonDetailPageView view) {
		return view.dataItem;
	}

	public static Handler getUiHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static RelativeLayout getPersonLayout(PersonDetailPageView view) {
		return view.personLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static ImageView getSexIcon(PersonDetailPageView view) {
		return view.sexIcon;
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return view.locationView;
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return view.descriptionView;
	}

	public static RelativeLayout getWeiboLayout(PersonDetailPageView view) {
		return view.weiboLayout;
	}

	public static int getPageWidth(PersonDetailPageView view) {
		return view.pageWidth;
	}

	public static RelativeLayout getFriendLayout(PersonDetailPageView view) {
		return view.friendLayout;
	}

	public static RelativeLayout getFollowLayout(PersonDetailPageView view) {
		return view.followLayout;
	}

	public static TextView getWeiboNumView(PersonDetailPageView view) {
		return view.weiboNumView;
	}

	public static TextView getWeiboTextView(PersonDetailPageView view) {
		return view.weiboTextView;
	}

	public static TextView getFriendNumView(PersonDetailPageView view) {
		return view.friendNumView;
	}

	public static TextView getFriendTextView(PersonDetailPageView view) {
		return view.friendTextView;
	}

	public static TextView getFollowNumView(PersonDetailPageView view) {
		return view.followNumView;
	}

	public static TextView getFollowTextView(PersonDetailPageView view) {
		return view.followTextView;
	}

	public static TextView getFollowButton(PersonDetailPageView view) {
		return view.followButton;
	}

	public static TextView getMessageButton(PersonDetailPageView view) {
		return view.messageButton;
	}

	public static MyListView getListView(PersonDetailPageView view) {
		return view.listView;
	}

	/**
	 * Only inflates; every view field stays null until bind runs.
	 */
	public PersonDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.detailpage_weibo_person, this);
	}

	/**
	 * Child views found by id in bind and handed out by the static getters above.
	 */
	private RelativeLayout personLayout;
	private ImageView avatarView;
	private TextView nameView;
	private ImageView sexIcon;
	private TextView locationView;
	private TextView descriptionView;
	private RelativeLayout friendLayout;
	private TextView friendNumView;
	private TextView friendTextView;
	private RelativeLayout weiboLayout;
	private TextView weiboNumView;
	private TextView weiboTextView;
	private RelativeLayout followLayout;
	private TextView followNumView;
	private TextView followTextView;
	private TextView followButton;
	private TextView messageButton;
	private MyListView listView;
	private Button moreButton;
	private MyScrollView scrollView;

	/**
	 * Call once after construction. pageWidth copies the activity's screen width. personData and
	 * its cObject must be non-null, because bind reads personData.cObject.weiboPersonal directly.
	 */
	public final void bind(final BaseActivity baseActivity,
			ActionInfo dataItem, PageDetail personData) {
		this.activity = baseActivity;
		this.dataItem = dataItem;
		this.personData = personData;
		this.pageWidth = this.activity.screenWidth;
		personLayout = (RelativeLayout) findViewById(R.id.person_layout);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		followButton = (TextView)findViewById(R.id.followbtn);
		messageButton = (TextView)findViewById(R.id.messagebtn);
		nameView = (TextView) findViewById(R.id.person_name);
		sexIcon = (ImageView) findViewById(R.id.person_sex);
		locationView = (TextView) findViewById(R.id.person_location);
		descriptionView = (TextView) findViewById(R.id.person_description);
		friendLayout = (RelativeLayout) findViewById(R.id.person_friend);
		friendNumView = (TextView) findViewById(R.id.person_friend_num);
		friendTextView = (TextView) findViewById(R.id.person_friend_text);
		weiboLayout = (RelativeLayout) findViewById(R.id.person_weibo);
		weiboNumView = (TextView) findViewById(R.id.person_weibo_num);
		weiboTextView = (TextView) findViewById(R.id.person_weibo_text);
		followLayout = (RelativeLayout) findViewById(R.id.person_follow);
		followNumView = (TextView) findViewById(R.id.person_follow_num);
		followTextView = (TextView) findViewById(R.id.person_follow_text);
		listView = (MyListView) findViewById(R.id.person_list);
		// Divider height is given in pixels, so list rows are separated by a 1-pixel line.
		listView.setDividerHeight(1);
		moreButton = (Button) findViewById(R.id.person_more);
		scrollView = (MyScrollView) findViewById(R.id.detailpageScroll);

		// Dismissible with back or by a touch outside; startLoading shows it.
		loadingDialog = new ProgressDialog(this.activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(this.activity
				.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		// The first content update is posted rather than run, so it executes from the handler's
		// queue; when bind runs on that handler's thread, this happens after bind returns.
		postDetail(this.activity, this.personData.cObject.weiboPersonal);
		this.activity.registerCallback(new PersonDetailLifecycleListener(PersonDetailPageView.this));
		this.activity.registerCallback(new PersonDetailResumeListener(this));
		// Called last, once every view has been found, with the person header as the child and a
		// null focused view.
		scrollView.requestChildFocus(personLayout, null);
	}

	/**
	 * Wraps the bundle and the activity in a PersonDetailContentUpdater and posts it, returning at
	 * once without waiting for it to run.
	 */
	private void postDetail(BaseActivity activity, UserTimelineBundle personData) {
		this.handler.post(new PersonDetailContentUpdater(this, personData, activity));
	}


	/**
	 * Sizes the array as one slot per suggestion plus close, plus retry unless noRetry is true.
	 * With no suggestions and retry allowed there are 2 slots, retry at 0 and close at 1; with
	 * noRetry true there is only close at 0. noRetry is unboxed, so a null value throws.
	 */
	public final void showChoiceDialog(Context context, StatusInfo statusInfo) {
		// 应提示用户选择重试还是关闭
		int optionCount = statusInfo.suggestActionItems.size() + 1;
		if (!statusInfo.noRetry.booleanValue())
			optionCount++;
		CharSequence[] choices = new CharSequence[optionCount];
		// Suggested actions fill the leading slots in list order, each labelled with its
		// actionName.
		for (int i = 0; i < statusInfo.suggestActionItems.size(); i++) {
			ActionInfo actionInfo = statusInfo.suggestActionItems.get(i);
			choices[i] = actionInfo.actionName;
		}
		if (!statusInfo.noRetry) {
			// 若允许重试,增加此选项
			choices[(choices.length - 2)] = context.getString(R.string.retry);
		}
		choices[(choices.length - 1)] = context.getString(R.string.close);
		AlertDialog.Builder builder = null;
		builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.prompt) + ":"
				+ statusInfo.returnCode);
		builder.setIcon(R.drawable.icon32x32);
		// The listener receives this view, the status, the context and the same choices array, so
		// the positions laid out above are what it sees.
		builder.setItems(choices, new PersonActionItemClickListener(this, statusInfo, context, choices));
		// Exceptions from create or show are caught and dropped; the dialog then simply does not
		// appear.
		try {
			AlertDialog choiceDialog = builder.create();
			choiceDialog.show();
		} catch (Exception e) {
		}
	}
}
