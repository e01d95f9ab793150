/*
 * Shows a grid of share targets and keeps the title, image link, description and action item that
 * a chosen target will send. The adapter and click listener receive the activity. They use the
 * static accessors to read those values and to set the progress dialog, busy flag and share
 * content while a share runs. Lifting a finger on the screen outside views that consume touches
 * closes it.
 */
package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionInfo;
import unnamed.FormPage;
import unnamed.NoOpDialogListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

public class ShareActivity extends Activity {

	private ActionInfo actionItem;// 相关的对象数据，用来确定标识哪个对象分享的
	
	// ************************************Private
	// fields***************************************************//
	private GridView gridView;
	private String imageUrl;//图片链接地址
	private String title;//标题
	private String description;//描述
	/**
	 * Filled in onCreate with either two or four ShareItem entries, in grid order.
	 */
	private List shareItems;
	private ProgressDialog progressDialog;
	private FormPage shareContent;//即要发送的内容。
	/**
	 * Changed only through setBusy and read only through isBusy, so outside share code owns its
	 * meaning.
	 */
	private boolean busy = false;
	/**
	 * Created while the activity is constructed, so it posts to the thread that built the
	 * activity.
	 */
	private Handler handler = new Handler();

	public static ProgressDialog setProgressDialog(ShareActivity activity,
			ProgressDialog progress) {
		activity.progressDialog = progress;
		return activity.progressDialog;
	}

	public static FormPage setShareContent(ShareActivity activity,
			FormPage shareContent) {
		activity.shareContent = shareContent;
		return activity.shareContent;
	}

	public static List getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	/**
	 * The activity is passed only to the close listener. The dialog itself is built on ctx, which
	 * must be able to show windows.
	 */
	public static void showMessage(ShareActivity activity, Context ctx,
			String message) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(message).setNegativeButton(
						R.string.close, new NoOpDialogListener(activity));
		b.show();
	}

	public static boolean setBusy(ShareActivity activity, boolean busy) {
		activity.busy = busy;
		return activity.busy;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static boolean isBusy(ShareActivity activity) {
		return activity.busy;
	}

	public static ActionInfo getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}
	
	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}
	
	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}
	
	public static FormPage getShareContent(ShareActivity activity) {
		return activity.shareContent;
	}
	
	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		this.setContentView(R.layout.share);

		this.gridView = (GridView) findViewById(R.id.shareGridView);
		
		this.shareItems = new ArrayList();
		// The entries with codes 1 and 2 are added only when MyApplication.wxApi is non-null.
		// Codes 3 and 4 are always added, so the grid has either four items or two.
		if (MyApplication.wxApi != null) {
			ShareItem shareItem = new ShareItem(this, R.drawable.button_icon_weixin,
					this.getString(R.string.weixin), 1);
			this.shareItems.add(shareItem);
			shareItem = new ShareItem(this, R.drawable.button_icon_pyq,
					this.getString(R.string.pyq), 2);
			this.shareItems.add(shareItem);
		}
		ShareItem shareItem = new ShareItem(this, R.drawable.button_icon_sina_weibo,
				this.getString(R.string.sinaweibo), 3);
		this.shareItems.add(shareItem);
		shareItem = new ShareItem(this, R.drawable.button_icon_tecent_weibo,
				this.getString(R.string.tecentweibo), 4);
		this.shareItems.add(shareItem);
		
		ShareGridAdapter shareGridAdapter = new ShareGridAdapter(this, this, this.shareItems);
		gridView.setAdapter(shareGridAdapter);
		gridView.setOnItemClickListener(new ShareItemClickListener(this));

		// Missing keys fall back to empty strings rather than null, but the extras bundle itself
		// must be present.
		Bundle b = this.getIntent().getExtras();
		this.title = b.containsKey("Title") ? b.getString("Title") : "";
		this.imageUrl = b.containsKey("ImageURL") ? b.getString("ImageURL") : "";
		this.description = b.containsKey("Description") ? b
				.getString("Description") : "";
		// Null when the intent has no "ActionItem" extra.
		this.actionItem = (ActionInfo)this.getIntent().getSerializableExtra("ActionItem");
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaching here is consumed by returning true, but only ACTION_UP finishes the
		// activity. So a tap that no child view handles closes the screen.
		if (event.getAction() == MotionEvent.ACTION_UP) {  
			this.finish();
        }  
        return true;
	}
}
