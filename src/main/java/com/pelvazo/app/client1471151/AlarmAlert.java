package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;
import unnamed.ZhuiNotice;
import unnamed.AppUtils;

/**
 * Shows a pushed notice as a dialog. The extras it reads use the same keys that BootReceiver puts
 * into the notification intent.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		Bundle bundle=this.getIntent().getExtras();
		ZhuiNotice alarmMsg=new ZhuiNotice();
        // A missing int or long key reads as 0, and missing content reads as null.
        alarmMsg.scid=bundle.getInt("SCID");
        alarmMsg.softId=bundle.getInt("SoftID");
        alarmMsg.newLastId=bundle.getLong("NewLastID");
        alarmMsg.newContent=bundle.getString("NewContent");
        alarmMsg.zhuiType=bundle.getInt("ZhuiType");
        alarmMsg.zhuiId=bundle.getInt("ZhuiID");
        AppUtils.logDebug("ZhuiDebug","Alam:PushType:"+0+":PushID"+0);
		
		String message=alarmMsg.newContent;
		new AlertDialog.Builder(AlarmAlert.this).setIcon(R.drawable.icon32x32)
		.setTitle(R.string.message).setMessage(message)
		.setPositiveButton(R.string.lookover, new AlarmOpenMainListener(this,alarmMsg)).
		setNegativeButton(R.string.cancel, new AlarmDismissListener(this)).show();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The AnalyticsType resource picks the tracker: "1" uses NdAnalytics, "2" uses AppUtils,
		// and anything else records nothing. onPause must mirror this.
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStartSession(this); 
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.trackResume(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this); 
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.trackPause(this);
		}
	}
	
}
