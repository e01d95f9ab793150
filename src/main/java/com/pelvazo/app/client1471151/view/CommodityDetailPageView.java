/*
 * Shows one product's detail page. bind caches the page's child views, builds a cancelable spinner
 * dialog, posts a DetailPageUpdater with the goods bundle from the given PageDetail, and registers
 * refresh and retry listeners with the activity. startLoading shows that dialog and runs the
 * CommodityDetailLoader task on a new thread unless the started flag is set. Helper classes use
 * the static accessors to fill views and to swap in new detail data, related goods, picture URLs
 * and chosen items. showOptionsDialog builds an error menu of suggested actions, an optional retry
 * entry and a close entry.
 */
package com.pelvazo.app.client1471151.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

import unnamed.PageDetail;
import unnamed.ActionInfo;
import unnamed.StatusInfo;
import unnamed.GoodsDetailBundle;
import unnamed.DetailPageUpdater;
import unnamed.ChoiceDialogListener;
import unnamed.DetailRefreshListener;
import unnamed.DetailRetryListener;
import unnamed.CommodityDetailLoader;

public class CommodityDetailPageView extends LinearLayout
{
	/**
	 * startLoading checks this flag. This class changes it only through setStarted, so it stays
	 * false until that is called.
	 */
	private boolean started = false;
	private ImageView goodsPicture;
	private TextView itemTitle;
	private TextView promotionName;
	private TextView promotionPrice;
	private TextView originalPrice;
	private TextView expressFee;
	private TextView volume;
	private TextView deadline;
	private RelativeLayout buyGoodsLayout;
	private TextView buyGoodsText;
	private RelativeLayout remarkLayout;
	private TextView remarkText;
	private TextView remarkUsername;
	private TextView remarkUserTime;
	private RelativeLayout goodsInfoLayout;
	private TextView goodsInfoText;
	private RelativeLayout ownerShopLayout;
	private ImageView shopLogo;
	private TextView shopName;
	private ImageView shopScore;
	private TextView gotoShopButton;
	private RelativeLayout relateLayout;
	private GridView relateGoodsGrid;
	private ImageView goodsShareButton;
	private BaseActivity activity;
	private PageDetail detailInfo;
	private ActionInfo goodsItem;
	private ActionInfo currentItem;
	private ActionInfo relatedItem;
	private ActionInfo ownerItem;
	private ActionInfo selectedItem;
	/**
	 * Created in bind, so it is null until then, and calling startLoading before bind throws
	 * NullPointerException.
	 */
	private ProgressDialog loadingDialog;
	/**
	 * Built at construction without a looper argument, so runnables posted by setUI run on the
	 * looper of the constructing thread.
	 */
	private Handler postHandler = new Handler();
	/**
	 * This starts empty and can be replaced whole through setRelatedGoods, so a list taken earlier
	 * from getRelatedGoods may no longer be the current one.
	 */
	private ArrayList relatedGoods = new ArrayList();
	private String[] picUrls;
	/**
	 * Constructed in the field initializer with this, before bind has set any view or data field;
	 * only startLoading starts it.
	 */
	private Runnable loadTask = new CommodityDetailLoader(this);

	// Accessors used by the helper classes of this view.
	public static TextView getGoodsInfoText(CommodityDetailPageView view)
	{
		return view.goodsInfoText;
	}

	public static RelativeLayout getOwnerShopLayout(CommodityDetailPageView view)
	{
		return view.ownerShopLayout;
	}

	public static ImageView getShopLogo(CommodityDetailPageView view)
	{
		return view.shopLogo;
	}

	public static TextView getShopName(CommodityDetailPageView view)
	{
		return view.shopName;
	}

	public static ImageView getShopScore(CommodityDetailPageView view)
	{
		return view.shopScore;
	}

	public static ActionInfo getSelectedItem(CommodityDetailPageView view)
	{
		return view.selectedItem;
	}

	public static TextView getGotoShopButton(CommodityDetailPageView view)
	{
		return view.gotoShopButton;
	}

	public static RelativeLayout getRelateLayout(CommodityDetailPageView view)
	{
		return view.relateLayout;
	}

	public static GridView getRelateGoodsGrid(CommodityDetailPageView view)
	{
		return view.relateGoodsGrid;
	}

	public static ImageView getGoodsShareButton(CommodityDetailPageView view)
	{
		return view.goodsShareButton;
	}

	public static ArrayList getRelatedGoods(CommodityDetailPageView view)
	{
		return view.relatedGoods;
	}

	public static PageDetail getDetailInfo(CommodityDetailPageView view)
	{
		return view.detailInfo;
	}

	public static PageDetail setDetailInfo(CommodityDetailPageView view, PageDetail detailInfo)
	{
		view.detailInfo = detailInfo;
		return detailInfo;
	}

	public static ActionInfo setCurrentItem(CommodityDetailPageView view, ActionInfo currentItem)
	{
		view.currentItem = currentItem;
		return currentItem;
	}

	public static ArrayList setRelatedGoods(CommodityDetailPageView view, ArrayList relatedGoods)
	{
		view.relatedGoods = relatedGoods;
		return relatedGoods;
	}

	// Shows the loading dialog and starts the load task unless it has already started.
	public static boolean startLoading(CommodityDetailPageView view, Context context)
	{
		// When started is true nothing happens; otherwise the dialog is shown before the load
		// thread starts. Showing a dialog needs the UI thread, so callers must be on it, and the
		// result is false either way.
		if (!view.started)
		{
			view.loadingDialog.show();
			new Thread(view.loadTask).start();
		}
		return false;
	}

	public static boolean setStarted(CommodityDetailPageView view, boolean started)
	{
		view.started = started;
		return started;
	}

	public static String[] setPicUrls(CommodityDetailPageView view, String[] picUrls)
	{
		view.picUrls = picUrls;
		return picUrls;
	}

	public static BaseActivity getActivity(CommodityDetailPageView view)
	{
		return view.activity;
	}

	public static ActionInfo setRelatedItem(CommodityDetailPageView view, ActionInfo relatedItem)
	{
		view.relatedItem = relatedItem;
		return relatedItem;
	}

	public static ActionInfo setOwnerItem(CommodityDetailPageView view, ActionInfo ownerItem)
	{
		view.ownerItem = ownerItem;
		return ownerItem;
	}

	public static boolean isStarted(CommodityDetailPageView view)
	{
		return view.started;
	}

	public static ActionInfo getGoodsItem(CommodityDetailPageView view)
	{
		return view.goodsItem;
	}

	public static ActionInfo setSelectedItem(CommodityDetailPageView view, ActionInfo selectedItem)
	{
		view.selectedItem = selectedItem;
		return selectedItem;
	}

	public static Handler getPostHandler(CommodityDetailPageView view)
	{
		return view.postHandler;
	}

	public static ProgressDialog getLoadingDialog(CommodityDetailPageView view)
	{
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(CommodityDetailPageView view)
	{
		return view.loadTask;
	}

	public static String[] getPicUrls(CommodityDetailPageView view)
	{
		return view.picUrls;
	}

	public static ImageView getGoodsPicture(CommodityDetailPageView view)
	{
		return view.goodsPicture;
	}

	public static TextView getItemTitle(CommodityDetailPageView view)
	{
		return view.itemTitle;
	}

	public static TextView getPromotionName(CommodityDetailPageView view)
	{
		return view.promotionName;
	}

	public static TextView getPromotionPrice(CommodityDetailPageView view)
	{
		return view.promotionPrice;
	}

	public static TextView getOriginalPrice(CommodityDetailPageView view)
	{
		return view.originalPrice;
	}

	public static TextView getExpressFee(CommodityDetailPageView view)
	{
		return view.expressFee;
	}

	public static TextView getVolume(CommodityDetailPageView view)
	{
		return view.volume;
	}

	public static TextView getDeadline(CommodityDetailPageView view)
	{
		return view.deadline;
	}

	public static ActionInfo getCurrentItem(CommodityDetailPageView view)
	{
		return view.currentItem;
	}

	public static RelativeLayout getBuyGoodsLayout(CommodityDetailPageView view)
	{
		return view.buyGoodsLayout;
	}

	public static TextView getBuyGoodsText(CommodityDetailPageView view)
	{
		return view.buyGoodsText;
	}

	public static RelativeLayout getRemarkLayout(CommodityDetailPageView view)
	{
		return view.remarkLayout;
	}

	public static TextView getRemarkText(CommodityDetailPageView view)
	{
		return view.remarkText;
	}

	public static TextView getRemarkUsername(CommodityDetailPageView view)
	{
		return view.remarkUsername;
	}

	public static TextView getRemarkUserTime(CommodityDetailPageView view)
	{
		return view.remarkUserTime;
	}

	public static ActionInfo getRelatedItem(CommodityDetailPageView view)
	{
		return view.relatedItem;
	}

	public static ActionInfo getOwnerItem(CommodityDetailPageView view)
	{
		return view.ownerItem;
	}

	public static RelativeLayout getGoodsInfoLayout(CommodityDetailPageView view)
	{
		return view.goodsInfoLayout;
	}

	public CommodityDetailPageView(Context context)
	{
		super(context);
		// Only inflation happens here, so every view field stays null until bind.
		inflate(context, R.layout.detailpage_shop, this);
	}

	public final void bind(BaseActivity activity, ActionInfo goodsItem, PageDetail detail)
	{
		this.activity = activity;
		this.goodsItem = goodsItem;
		// detail and its cObject must be non-null, because bind dereferences both when it calls
		// setUI below.
		this.detailInfo = detail;
		// Each lookup searches the detailpage_shop layout inflated by the constructor.
		this.goodsPicture = (ImageView) findViewById(R.id.goodsPicture);
		this.itemTitle = (TextView) findViewById(R.id.Itemtitle);
		this.promotionName = (TextView) findViewById(R.id.PromotionName);
		this.promotionPrice = (TextView) findViewById(R.id.PromotionPrice);
		this.originalPrice = (TextView) findViewById(R.id.OriginalPrice);
		this.expressFee = (TextView) findViewById(R.id.ExpressFee);
		this.volume = (TextView) findViewById(R.id.Volume);
		this.deadline = (TextView) findViewById(R.id.Deadline);
		this.buyGoodsLayout = (RelativeLayout) findViewById(R.id.buygoods);
		this.buyGoodsText = (TextView) findViewById(R.id.buygoodsText);
		this.remarkLayout = (RelativeLayout) findViewById(R.id.RemarklLayout);
		this.remarkText = (TextView) findViewById(R.id.remarkText);
		this.remarkUsername = (TextView) findViewById(R.id.remarkusername);
		this.remarkUserTime = (TextView) findViewById(R.id.remarkuserTime);
		this.goodsInfoLayout = (RelativeLayout) findViewById(R.id.goodsinfo);
		this.goodsInfoText = (TextView) findViewById(R.id.goodsinfoText);
		this.ownerShopLayout = (RelativeLayout) findViewById(R.id.OwnerShopLayout);
		this.shopLogo = (ImageView) findViewById(R.id.ShopLogo);
		this.shopName = (TextView) findViewById(R.id.ShopName);
		this.shopScore = (ImageView) findViewById(R.id.ShopScore);
		this.gotoShopButton = (TextView) findViewById(R.id.GotoShopButtom);
		this.relateLayout = (RelativeLayout) findViewById(R.id.RelateLayout);
		this.relateGoodsGrid = (GridView) findViewById(R.id.RelateGoodsGrid);
		this.goodsShareButton = (ImageView) findViewById(R.id.goodsShare);
		// The dialog uses activity as its context and can be dismissed with back or by a touch
		// outside it, so a load may still finish after the user has closed it.
		this.loadingDialog = new ProgressDialog(this.activity);
		this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.loadingDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.loadingDialog.setCancelable(true);
		this.loadingDialog.setCanceledOnTouchOutside(true);
		// This is called after every lookup and the dialog setup, so the posted DetailPageUpdater,
		// which receives this view, finds those fields already set.
		setUI(this.activity, this.detailInfo.cObject.taobaoItem);
		// The listeners are registered after the first update is queued, and each one receives
		// this view.
		activity.registerCallback(new DetailRefreshListener(this));
		activity.registerCallback(new DetailRetryListener(this));
	}

	public void setUI(Activity activity, GoodsDetailBundle detailBundle)
	{
		// post only queues the updater, so the page is filled after the current call returns, on
		// the looper that owns postHandler.
		postHandler.post(new DetailPageUpdater(this, detailBundle, activity));
	}

	public final void showOptionsDialog(Context context, StatusInfo result)
	{
		// The array size is the suggestion count plus one for close, plus one more for retry when
		// noRetry is false. With 3 suggestions and retry allowed it holds 5, with retry at index 3
		// and close at 4.
		int length = result.suggestActionItems.size();
		length++;
		// noRetry is unboxed at both checks, so a null value throws NullPointerException.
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
		// ChoiceDialogListener receives the same items array, so it sees the order set above:
		// suggestions, then retry if present, then close.
		builder.setItems(items, new ChoiceDialogListener(this, result, context, items));
		// Exceptions from create or show are caught and dropped, so a failure leaves no dialog and
		// nothing else happens.
		try
		{
			builder.create().show();
		}
		catch (Exception e)
		{
		}
	}

}
