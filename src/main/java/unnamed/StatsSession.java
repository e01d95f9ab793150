package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 使用统计记录：每条为[类型, 参数1, 参数2, 时间, 数据]，保存在本地直到发送成功.
 */
final class StatsSession {
	private static StatsSession instance;
	private SharedPreferences prefs;
	private boolean sending;

	private StatsSession(Context context) {
		prefs = context.getSharedPreferences("zhui_stats", Context.MODE_PRIVATE);
	}

	static synchronized StatsSession getInstance() {
		// StatsState.appContext must be set before the first call; later calls reuse that first
		// instance.
		if (instance == null)
			instance = new StatsSession(StatsState.appContext);
		return instance;
	}

	private JSONArray load() {
		try {
			// Unreadable stored records are dropped, and the list starts over empty.
			return new JSONArray(prefs.getString("records", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	synchronized void record(int kind, int arg1, int arg2, String data) {
		JSONArray records = load();
		JSONArray record = new JSONArray();
		record.put(kind).put(arg1).put(arg2).put(System.currentTimeMillis()).put(data == null ? "" : data);
		records.put(record);
		// Each record rewrites the whole list, synchronously through commit().
		prefs.edit().putString("records", records.toString()).commit();
	}

	synchronized boolean isSending() {
		return sending;
	}

	/**
	 * 开始发送：返回待发送的记录，没有记录或正在发送时返回null
	 */
	synchronized JSONArray beginSend() {
		JSONArray records = load();
		// Only one send runs at a time. A caller that gets null skips sending.
		if (sending || records.length() == 0)
			return null;
		sending = true;
		return records;
	}

	/**
	 * 发送结束：成功时删除已发送的记录
	 */
	synchronized void endSend(int sentCount, boolean success) {
		sending = false;
		if (!success)
			return;
		JSONArray records = load();
		JSONArray rest = new JSONArray();
		// Records added during the send sit after sentCount and are kept. For example, 5 sent out
		// of 7 stored leaves the last 2.
		for (int i = sentCount; i < records.length(); i++)
			rest.put(records.opt(i));
		prefs.edit().putString("records", rest.toString()).commit();
	}
}
