package com.pelvazo.app.client1471151;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;

import unnamed.ApiHelper;
import unnamed.ZhuiNotice;
import unnamed.AppUtils;

/**
 * Handles two cases. The push broadcast, whose action is "android.cn.zhui.push" plus the SoftID
 * resource, posts a notification. Any other broadcast starts the background checker.
 */
public class BootReceiver extends BroadcastReceiver {
	private NotificationManager notificationManager;
	@Override
	public void onReceive(Context context, Intent intent) {
		String TAG="TuisongService";
		AppUtils.logDebug(TAG,"in BootReceivce");
		// The action includes SoftID, so pushes meant for other apps with the same prefix fall to
		// the else branch.
		String pushAction="android.cn.zhui.push"+context.getString(R.string.SoftID);
		AppUtils.logDebug(TAG,pushAction);
		if (intent.getAction().equals(pushAction))
		{
			if(notificationManager==null){
				notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences settings=context.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings, with defaults 7 and 20. Both ends are inclusive, so the
			// defaults allow 07:00 through 20:59. A non-numeric value throws
			// NumberFormatException.
			int starttime=Integer.parseInt(settings.getString("starttime","7"));
			int endtime=Integer.parseInt(settings.getString("endtime","20"));
			boolean vibrate=settings.getBoolean("vibrate", false);
			
			// "HH" gives the 24-hour hour in local time.
			SimpleDateFormat sd=new SimpleDateFormat("HH");
			java.util.Date today=new java.util.Date();
			int currHour=Integer.parseInt(sd.format(today));
			if(currHour>=starttime && currHour<=endtime){
				// The saved user setting wins. The BackgroundNotification resource ("1" means on)
				// only supplies the default.
				boolean bgnotification=settings.getBoolean("bgnotification",context.getString(R.string.BackgroundNotification).equals("1"));
				if(bgnotification){
					Bundle bundle=intent.getExtras();
					ZhuiNotice notice=new ZhuiNotice();
					notice.scid=bundle.getInt("SCID");
					notice.softId=bundle.getInt("SoftID");
					notice.newLastId=bundle.getLong("NewLastID");
					notice.newContent=bundle.getString("NewContent");
					notice.zhuiType=bundle.getInt("ZhuiType");
					notice.zhuiId=bundle.getInt("ZhuiID");
		            CharSequence tickerText=context.getString(R.string.messagestring2);
		            Notification notification = new Notification(R.drawable.icon,
		            		tickerText,
		            		System.currentTimeMillis());
		            // This assignment replaces all flags, so it must come before the AUTO_CANCEL
		            // OR below.
		            notification.flags = Notification.FLAG_ONGOING_EVENT;
		            if(vibrate){
		            	// DEFAULT_ALL includes vibration. Otherwise only the sound plays.
		            	notification.defaults = Notification.DEFAULT_ALL;
		            }else{
		            	notification.defaults = Notification.DEFAULT_SOUND;
		            }
		            notification.flags |= Notification.FLAG_AUTO_CANCEL;
		            Intent startAppIntent = new Intent(context,AlarmAlert.class);
					Bundle mbundle=new Bundle();
					mbundle.putInt("SCID", notice.scid);
					mbundle.putInt("SoftID", notice.softId);
					mbundle.putLong("NewLastID", notice.newLastId);
					mbundle.putString("NewContent",notice.newContent);
					mbundle.putInt("ZhuiType", notice.zhuiType);
					mbundle.putInt("ZhuiID", notice.zhuiId);
					startAppIntent.putExtras(mbundle);
					startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The request code and the notification id are both R.string.app_name. Each
					// new notice replaces the previous one, and FLAG_UPDATE_CURRENT overwrites the
					// pending intent's extras.
					PendingIntent intentBack = PendingIntent.getActivity(context,
							R.string.app_name, startAppIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		            notification.setLatestEventInfo(context, 
		            		context.getString(R.string.app_name),
		            		notice.newContent, intentBack);
		            notificationManager.notify(R.string.app_name, notification);
				}
			}
		}else{
			AppUtils.logDebug("CheckNewService","program start");
			String TAG2="CheckNewService";
			SharedPreferences settings=context.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginsettings=context.getSharedPreferences("login", Context.MODE_PRIVATE);
			boolean bgnotification=settings.getBoolean("bgnotification",context.getString(R.string.BackgroundNotification).equals("1"));
			if(bgnotification){
				String key=loginsettings.getString("loginstr", "");
				// An empty login string means no stored login.
				if(key.equals("")){
					AppUtils.logDebug(TAG2,"user has no login");
					// This ends the whole app process, not just this receiver.
					android.os.Process.killProcess(android.os.Process.myPid());
					return;
				}
				AppUtils.logDebug(TAG2,"user has login");
				ApiHelper.loginStr = key;
				// The PushType resource selects the transport: "http" polls through
				// CheckNewService, and "socket" uses TuisongService. Each service starts only if
				// it isn't already running.
				if(context.getString(R.string.PushType).equals("http")){
					if(main.isServiceRunning(context,"com.pelvazo.app.client1471151.CheckNewService")==false){
						context.startService(new Intent(context, CheckNewService.class));	
					}
				}
				if(context.getString(R.string.PushType).equals("socket")){
					if(main.isServiceRunning(context,"cn.zhui.push.TuisongService")==false){
						context.startService(new Intent(context, cn.zhui.push.TuisongService.class));	
					}
				}
			}else{
				AppUtils.logDebug(TAG2,"bgnotification is false");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}
}
