package unnamed;

/**
 * 推送/新内容通知：打开应用时据此执行动作（ZhuiType 1）或打开版块（ZhuiType 2）.
 */
public final class ZhuiNotice {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	public ZhuiNotice() {
	}

	public ZhuiNotice(JsonWrapper json) throws JsonException {
		scid = json.has("SCID") ? json.getInt("SCID") : 0;
		softId = json.has("SoftID") ? json.getInt("SoftID") : 0;
		newLastId = json.has("NewLastID") ? json.getLong("NewLastID") : 0;
		newContent = json.has("NewContent") ? json.getString("NewContent") : "";
		zhuiType = json.has("ZhuiType") ? json.getInt("ZhuiType") : 0;
		zhuiId = json.has("ZhuiID") ? json.getInt("ZhuiID") : 0;
	}
}
