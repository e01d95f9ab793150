package com.pelvazo.app.client1471151;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;

import unnamed.NewContentCheckThread;
import unnamed.AppUtils;

/**
 * Fired by CheckNewService's repeating alarm. It checks the AppID extra, the hour window and the
 * network before starting a content check.
 */
public class CheckAlarmReceiver extends BroadcastReceiver{
	public NotificationManager notificationManager;
	private Context context;
	public static int alarmCount=0;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		AppUtils.logDebug("CheckNewService","CheckAlarmReceiver:onReceive");
		notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		String TAG="CheckNewService";
		SharedPreferences settings=context.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
		boolean bgnotification=settings.getBoolean("bgnotification",context.getString(R.string.BackgroundNotification).equals("1"));
		if(bgnotification){
			try{
				Bundle bundle=intent.getExtras();
				// Only broadcasts tagged with this package as AppID go on. Missing extras or any
				// exception also stop here silently.
				String appId=bundle.getString("AppID");
				if(appId==null){
					AppUtils.logDebug(TAG,"CheckAlarmReceiver:Extras:AppID:"+"null");
					return;
				}if(appId!=null&&appId.equals("com.pelvazo.app.client1471151")==false){
					AppUtils.logDebug(TAG,"CheckAlarmReceiver:Extras:AppID:"+appId);
					return;
				}
			}catch(Exception er){
				return;
			}
			// Same inclusive hour window and defaults (7 to 20) as BootReceiver.
			int starttime=Integer.parseInt(settings.getString("starttime","7"));
			int endtime=Integer.parseInt(settings.getString("endtime","20"));
			AppUtils.logDebug(TAG,"starttime:"+starttime+",endtime"+endtime);
			SimpleDateFormat sd=new SimpleDateFormat("HH");
			java.util.Date today=new java.util.Date();
			int currHour=Integer.parseInt(sd.format(today));
	        ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE); 
	        TelephonyManager phoneMgr=(TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
	        //获取网络状态信息 
	        boolean IsNetworkConnect=false;
			NetworkInfo info = conManager.getActiveNetworkInfo();
	        // No active network, or background data turned off, counts as offline.
	        if (info == null || !conManager.getBackgroundDataSetting()) {
	        	IsNetworkConnect=false;
	        } else{
				int netType = info.getType();
				int netSubtype = info.getSubtype();
				if (netType == ConnectivityManager.TYPE_WIFI) {
					IsNetworkConnect=info.isConnected();
				} else if (netType == ConnectivityManager.TYPE_MOBILE 
					&& netSubtype > TelephonyManager.NETWORK_TYPE_UNKNOWN
					&& !phoneMgr.isNetworkRoaming()) {
					IsNetworkConnect=info.isConnected();
				} else {
					IsNetworkConnect=false;
				}
			}
	        if(!IsNetworkConnect){
	        	AppUtils.logDebug(TAG,"Network not connect");
	        }else{
	        	if(currHour>=starttime && currHour<=endtime){
	    				 // The check runs on its own thread because onReceive runs on the main
	    				 // thread.
	    				 new NewContentCheckThread(this, context).start();
				}else{
					AppUtils.logDebug(TAG,"Time error");
				}
	        }
		}
	}

}
