package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * 更新数据提醒动作.
 */
public final class ZhuiNotice {
	public int scid = 0;
	public int softId = 0;
	public long newLastId = 0;
	public String newContent = "";
	public int zhuiType = 0;
	public int zhuiId = 0;

	public ZhuiNotice(JSONObject object) throws JSONException {
		// A null object leaves every field at its default: zero or an empty string.
		if (object != null) {

			// Absent keys take the default, but a present key with an unconvertible value throws
			// JSONException.
			this.scid = object.has("SCID") ? object.getInt("SCID") : 0;
			this.softId = object.has("SoftID") ? object.getInt("SoftID") : 0;
			this.newLastId = object.has("NewLastID") ? object.getLong("NewLastID") : 0;
			this.newContent = object.has("NewContent") ? object.getString("NewContent") : "";
			this.zhuiType = object.has("ZhuiType") ? object.getInt("ZhuiType") : 0;
			this.zhuiId = object.has("ZhuiID") ? object.getInt("ZhuiID") : 0;
		}
	}

	public ZhuiNotice() {
	}

}
