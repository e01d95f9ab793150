/*
 * Registers for push messages according to the PushType string resource. For "socket", it sends
 * the current main.tsid to the bind API when it has not been sent or differs from the stored TSID,
 * saving it and setting haveSend on success. It then starts the push service if that is not
 * running. For "http", it starts CheckNewService if that is not running. Any exception clears the
 * stored TSID and haveSend, so the next run sends again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.pelvazo.app.client1471151.CheckNewService;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

/**
 * 消息推送注册线程
 */
public final class PushRegisterRunnable implements Runnable
{
	/**
	 * Context
	 */
	private Context context;
	
	/**
	 * 构造器
	 * 参数:
	 * 1. Context
	 */
	public PushRegisterRunnable(Context context)
	{
		this.context = context;
	}

	public final void run() {
		try
		{
			AppUtils.printDebug("mSPUtil.getBoolean(haveSend) = " + main.getPrefsStore().getBoolean("haveSend"));
			AppUtils.printDebug("mSPUtil.getString(TSID) = " + main.getPrefsStore().getString("TSID"));
			AppUtils.printDebug("TSID = " + main.tsid);
			// E.g. stored TSID "a", haveSend true and current tsid "b" with the socket type: the
			// token is sent again.
			if ((!main.getPrefsStore().getBoolean("haveSend") ||
					!main.getPrefsStore().getString("TSID").equals(main.tsid)) &&
					this.context.getString(R.string.PushType).equals("socket"))
			{
				AppUtils.printDebug("sendToken");
				// 向服务器发送推送令牌
				String url = ApiHelper.getApiUrl(this.context, "") + "/apns/Bind." + ApiHelper.format
						+ "?TOKEN=" + main.tsid + ApiHelper.buildRequestQuery(this.context);
				// Prefs are updated only when the response reports success; a failed bind leaves
				// them as they were, so the next run retries.
				if (new ActionItemStatus(HttpHelper.loadJson(this.context, url, 0, false, true)).status.success)
				{
					main.getPrefsStore().putString("TSID", main.tsid);
					main.getPrefsStore().putBoolean("haveSend", true);
				}
			}
			if (this.context.getString(R.string.PushType).equals("http"))
			{
				if (!main.isServiceRunning(this.context, "com.pelvazo.app.client1471151.CheckNewService"))
				{
					Intent service = new Intent(this.context, CheckNewService.class);
					this.context.startService(service);	// 启动后台服务
				}
			}
			if (this.context.getString(R.string.PushType).equals("socket"))
			{
				if (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService"))
				{
					Intent service = new Intent(this.context, TuisongService.class);
					this.context.startService(service);	// 启动后台服务
				}
				
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			main.getPrefsStore().putString("TSID", "");
			main.getPrefsStore().putBoolean("haveSend", false);
		}		
	}
}
