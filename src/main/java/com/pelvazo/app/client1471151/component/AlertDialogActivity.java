/*
 * Shows one modal alert whose message comes from the launching intent, and keeps the other intent
 * extras so the dialog's close-button and key listeners can read them through the static
 * accessors. When a result comes back to this activity, it is passed on only if an action item was
 * supplied, and the activity then finishes.
 */
package com.pelvazo.app.client1471151.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.pelvazo.app.client1471151.R;

import unnamed.ActionInfo;
import unnamed.AlertDialogClickListener;
import unnamed.BackKeyListener;
import unnamed.AppUtils;

public class AlertDialogActivity extends Activity {
	private boolean status;
	private String returnCode;
	private int uiControl;
	private ActionInfo actionItem;

	// Accessors used by the dialog listeners
	public static boolean isStatus(AlertDialogActivity activity) {
		return activity.status;
	}

	public static int getUiControl(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionInfo getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Launch tracking runs only when the analytics type resource equals "2".
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackCreate(this);
		}
		Intent intent=getIntent();
		// Missing extras fall back to false, null, 0 and null, in the order they are read here.
		status=intent.getBooleanExtra("Status", false);
		returnCode=intent.getStringExtra("ReturnCode");
		uiControl=intent.getIntExtra("UIControl", 0);
		actionItem=(ActionInfo) intent.getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(returnCode)
		.setNegativeButton(R.string.close, new AlertDialogClickListener(this))
		.setOnKeyListener(new BackKeyListener(this))
		.show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnData) {
		if (actionItem!=null) {
			// Without an action item no result is set, so the caller gets the activity's default
			// canceled result; the activity finishes either way.
			setResult(resultCode);
		}
		finish();
	}
}
