package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把本地的使用统计记录发送到应用服务器；closing为true时随后结束当前统计会话.
 */
final class StatsUploader extends Thread {
	private boolean closing;

	StatsUploader(boolean closing) {
		this.closing = closing;
	}

	@Override
	public final void run() {
		StatsSession session = StatsSession.getInstance();
		JSONArray records = session.beginSend();
		// Null means nothing is stored or another send is running. Closing below still happens
		// either way.
		if (records != null) {
			boolean success = false;
			try {
				Context context = StatsState.appContext;
				String url = ApiHelper.getApiUrl(context, "") + "/utility/Stats." + ApiHelper.format
						+ "?StartTime=" + StatsState.startTime + ApiHelper.buildRequestQuery(context);
				JSONObject result = HttpHelper.uploadMultipart(context, url,
						"Records=" + URLEncoder.encode(records.toString(), "UTF-8"), new ActionArg[0]);
				// Any failure, including a missing StatusInfo, leaves success false, so the
				// records stay for the next send.
				success = new StatusInfo(result.getJSONObject("StatusInfo")).success;
			} catch (Exception e) {
				AppUtils.logDebug("CNZZ", "Upload failed:" + e.getMessage());
			}
			// Only the records this send took are removed on success.
			session.endSend(records.length(), success);
		}
		if (closing) {
			// started and sessionClosed change together under the StatsState.class lock.
			synchronized (StatsState.class) {
				StatsState.started = false;
				StatsState.sessionClosed = true;
			}
		}
	}
}
