/*
 * Shows a list of two payment methods for the action passed in by intent, and reports the outcome
 * of a payment screen in a dialog. onCreate builds payItems and hands the activity to
 * PayListAdapter. Helper classes reach the handler, progress dialog and payment manager only
 * through the static accessors, because those fields are private. Analytics calls in onResume and
 * onPause depend on the AnalyticsType string resource: "1" uses NdAnalytics sessions and "2" uses
 * AppUtils tracking.
 */
package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.OrderResult;
import unnamed.PayListAdapter;
import unnamed.PayMethod;
import unnamed.PaylistHandler;
import unnamed.ResultDismissListener;
import unnamed.AppUtils;

public class PaylistActivity extends Activity {

	// ***********************************Fields interested for the
	// activity*****************************************//
	public ArrayList payItems = new ArrayList();
	/**
	 * Deserialized from the "ActionItem" extra in onCreate and null until then.
	 */
	public ActionInfo actionItem;

	// ************************************Private
	// fields***************************************************//
	private ListView listView;
	private ProgressDialog progressDialog = null;
	private OrderResult paymentManager;
	/**
	 * Created with this activity so that the messages it handles can call back into the accessors
	 * below.
	 */
	private Handler handler = new PaylistHandler(this);

	public static Handler getHandler(PaylistActivity obj) {
		return obj.handler;
	}

	/**
	 * 设置progressDialog
	 * 
	 * @param progs
	 */
	public static ProgressDialog setProgressDialog(PaylistActivity obj,
			ProgressDialog progs) {
		obj.progressDialog = progs;
		return obj.progressDialog;
	}

	/**
	 * 获取paymentManager
	 * 
	 * @return
	 */
	public static OrderResult getPaymentManager(PaylistActivity obj) {
		return obj.paymentManager;
	}

	/**
	 * Returns the value just stored so that a caller can assign and use it in one expression.
	 */
	public static OrderResult setPaymentManager(PaylistActivity obj,
			OrderResult paymentManager) {
		obj.paymentManager = paymentManager;
		return obj.paymentManager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		if (this.getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackCreate(this);
		}
		// The launching intent must carry extras; if getExtras() returns null, onCreate fails
		// here.
		actionItem = (ActionInfo) getIntent().getExtras().getSerializable(
				"ActionItem");

		this.setContentView(R.layout.pay);
		this.listView = (ListView) this.findViewById(R.id.paylist);
		// The third argument is the method's code: 1 for the alipay entry and 2 for the unionpay
		// entry, in that list order.
		PayMethod pm = new PayMethod(this, this.getString(R.string.alipay), 1);
		this.payItems.add(pm);
		pm = new PayMethod(this, this.getString(R.string.unionpay), 2);
		this.payItems.add(pm);

		this.listView.setAdapter(new PayListAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackPause(this);
		}
	}

	/**
	 * 关闭并清除progressDialog
	 */
	public final void dismissProgressDialog() {
		try {
			// Setting the field to null after dismiss makes a second call a no-op and lets a later
			// setProgressDialog install a fresh dialog.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 当Activity被销毁时
	 */
	public void onDestroy() {
		super.onDestroy();
		try {
			// The field may already be null after dismissProgressDialog; the resulting exception
			// is caught and printed.
			progressDialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no data intent shows no dialog at all.
		if (data == null) {
			return;
		}

		String resultMsg = "";
		String str = data.getExtras().getString("pay_result");

		// Matching ignores case, so "SUCCESS" and "success" both give the success text. Any other
		// value leaves resultMsg empty, and the dialog still appears with a blank message.
		if (str.equalsIgnoreCase("success")) {
			resultMsg = this.getString(R.string.paysuccess);
		} else if (str.equalsIgnoreCase("fail")) {
			resultMsg = this.getString(R.string.payfail);
		} else if (str.equalsIgnoreCase("cancel")) {
			resultMsg = this.getString(R.string.paycancel);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.payresult);
		builder.setMessage(resultMsg);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton(R.string.button_ok, new ResultDismissListener(
				this));
		builder.create().show();
	}
}
