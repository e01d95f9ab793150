package unnamed;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记录Activity的使用：创建事件、每个页面的停留时间；页面暂停时发送记录.
 */
final class StatsAgent {
	private static String resumedPage;
	private static long resumeTime;

	static void onCreate(Activity activity) {
		// Event layout: [event code, activity simple name, time in ms, empty extras object].
		JSONArray event = new JSONArray();
		event.put(StatsEvent.ACTIVITY_CREATE.getCode());
		event.put(activity.getClass().getSimpleName());
		event.put(System.currentTimeMillis());
		event.put(new JSONObject());
		StatsSession.getInstance().record(1, 1, 1, event.toString());
	}

	static synchronized void onResume(Activity activity) {
		resumedPage = activity.getClass().getSimpleName();
		resumeTime = System.currentTimeMillis();
	}

	static synchronized void onPause(Activity activity) {
		String page = activity.getClass().getSimpleName();
		// Only a pause of the page last resumed records its stay, in whole seconds (65,400 ms
		// gives 65). Clearing resumedPage stops a second pause from counting again.
		if (page.equals(resumedPage)) {
			StatsSession.getInstance().record(2, (int) ((System.currentTimeMillis() - resumeTime) / 1000L), 0, page);
			resumedPage = null;
		}
		// An upload starts on every pause, even when nothing new was recorded.
		new StatsUploader(false).start();
	}
}
