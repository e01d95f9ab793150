/*
 * Checks for new content on its own thread for CheckAlarmReceiver. It reads the vibrate flag and
 * the last seen ID from preferences, then asks the NewCheck endpoint for anything newer and saves
 * the returned ID as the next starting point. When the server reports new items, it raises one
 * status-bar notification that opens AlarmAlert with the item details. Every exception, network
 * and number-format errors included, is only logged, so a check that fails before the save leaves
 * the stored ID unchanged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pelvazo.app.client1471151.AlarmAlert;
import com.pelvazo.app.client1471151.CheckAlarmReceiver;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 新内容检查进程。
 */
public final class NewContentCheckThread extends Thread {
	
	private CheckAlarmReceiver receiver;
	private Context appContext;
	
	/**
	 * 初始化新内容检查进程。
	 * @param receiver 定时检查接收器。
	 * @param context 常规上下文。
	 */
	public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
		super();
		this.receiver = receiver;
		appContext = context;
	}
	
	/**
	 * 运行。
	 */
	public final void run() {
		try {
			AppUtils.logDebug("CheckNewService", "Checking new content...");
			
			SharedPreferences prefs = appContext.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
			boolean vibrate = prefs.getBoolean("vibrate", false);
			// "0" is the value before any successful check, so the first request sends LastID=0.
			String lastID = prefs.getString("lastID", "0");
						
			String url = ApiHelper.getApiUrl(appContext, "") + "/content/NewCheck." +
					ApiHelper.format + "?ZID=0&LastID=" + lastID + ApiHelper.buildRequestQuery(appContext);
			
			UpdateResult result = new UpdateResult(HttpHelper.loadJson(
					appContext, url, 0, false, true));
			ZhuiNotice notice = new ZhuiNotice();
			notice.newContent = result.newContent;
			// An empty ID becomes 0; any other non-numeric value throws and ends the check in the
			// catch block.
			notice.newLastId = result.newLastId.equals("") ? 0 : Long.parseLong(result.newLastId);
			notice.newContent = result.newContent;
			notice.zhuiType = result.zhuiType;
			notice.zhuiId = result.zhuiId;

			AppUtils.logDebug("CheckNewService", "OK,LastID:" + (result.newLastId) + ",newCount:" + result.newCount);
			
			if(result.statusInfo.success) {		
				// Only a real ID replaces the stored one. For example, a stored "12" with a reply
				// of "57" saves "57" for the next query, while a reply of "0" or "" keeps "12".
				if(!result.newLastId.equals("0") && !result.newLastId.equals(""))
				{
					lastID = result.newLastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}
				int newCount = result.newCount;
				AppUtils.logDebug("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
				if(newCount != 0) {
					// The static counter adds up across checks; for example, 2 new items now and 3
					// later give 5.
					CheckAlarmReceiver.alarmCount += newCount;
							
					int icon = R.drawable.icon32x32;
					String appName = appContext.getString(R.string.app_name);
					
					long when = System.currentTimeMillis();
					
					String contentTitle = appContext.getString(R.string.new_)
							+ appContext.getString(R.string.app_name)
							+ appContext.getString(R.string.message);					
					CharSequence contentText = result.newContent;
					Intent notificationIntent = new Intent(appContext, AlarmAlert.class);
				
					Bundle bundle = new Bundle();
					// scid and softId are not set in this method, unlike the other notice values
					// copied from the result.
					bundle.putInt("SCID", notice.scid);
					bundle.putInt("SoftID", notice.softId);
					bundle.putLong("NewLastID", notice.newLastId);
					bundle.putString("NewContent", notice.newContent);
					bundle.putInt("ZhuiType", notice.zhuiType);
					bundle.putInt("ZhuiID", notice.zhuiId);
					notificationIntent.putExtras(bundle);
					
					// With request code 0 and FLAG_UPDATE_CURRENT, an existing pending intent for
					// AlarmAlert is reused but takes these new extras.
					PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0 , notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					
					Notification notification = new Notification(icon, appName, when);
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (vibrate) notification.defaults |= Notification.DEFAULT_VIBRATE;
					//在通知栏上点击此通知后自动清除此通知
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(appContext, contentTitle, contentText, contentIntent);
					AppUtils.logDebug("CheckNewService", "Ready notify:" + newCount);
					// The fixed ID 1 makes a newer notification replace the previous one instead
					// of stacking beside it.
					receiver.notificationManager.notify(1, notification);					
				}
			}		
		} catch (Exception error) {
			AppUtils.logDebug("CheckNewService","error2:"+error.getMessage());
		}
	}

}
