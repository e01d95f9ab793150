package com.pelvazo.app.client1471151;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewBinder;
import unnamed.AppUtils;

/**
 * While created, this repeatedly schedules CheckAlarmReceiver. onDestroy cancels the alarm.
 */
public class CheckNewService extends Service {
    private AlarmManager alarmManager=null;
    private PendingIntent alarmIntent=null;
    /**
     * 21600000 ms is 6 hours. Because the field is static, a value read from preferences carries
     * over to later instances in the same process.
     */
    private static long interval=21600000;
    private final IBinder binder = new CheckNewBinder(this);
	@Override
	public IBinder onBind(Intent intent) {
		String TAG="CheckNewService";
		AppUtils.logDebug(TAG,"service onBind");
		return binder;
	}
	@Override
	public void onCreate() {
		String TAG="CheckNewService";
		AppUtils.logDebug(TAG,"service create");
		SharedPreferences settings=getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
		boolean bgnotification=settings.getBoolean("bgnotification",getString(R.string.BackgroundNotification).equals("1"));
		if(bgnotification){
			AppUtils.logDebug(TAG,"startING");
			// The "interval" preference is a string in milliseconds. A non-numeric value throws.
			interval=Long.parseLong(settings.getString("interval",String.valueOf(interval)));
			AppUtils.logDebug(TAG,"interval:"+interval);
			Intent intervalintent=new Intent(this,CheckAlarmReceiver.class);
			// CheckAlarmReceiver ignores broadcasts without this AppID.
			intervalintent.putExtra("AppID", "com.pelvazo.app.client1471151");
			alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
			alarmIntent=PendingIntent.getBroadcast(this,0,intervalintent
				,PendingIntent.FLAG_UPDATE_CURRENT);
			// First fires immediately, then every interval. The WAKEUP type wakes the device.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 
				SystemClock.elapsedRealtime()
				,interval, alarmIntent);
		}else{
			AppUtils.logDebug(TAG,"service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		String TAG="CheckNewService";
		AppUtils.logDebug(TAG,"onDestroy");
		// Both stay null when bgnotification was off at creation.
		if(alarmManager!=null && alarmIntent!=null){
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}

	
    
}
