package unnamed;

/**
 * 更新数据提醒动作.
 */
public final class FollowNotice {
	public int scid = 0;
	public int softId = 0;
	public long newLastId = 0;
	public String newContent = "";
	public int followType = 0;
	public int followId = 0;

	public FollowNotice(JsonWrapper object) throws JsonException {
		if (object != null) {

			this.scid = object.has("SCID") ? object.getInt("SCID") : 0;
			this.softId = object.has("SoftID") ? object.getInt("SoftID") : 0;
			this.newLastId = object.has("NewLastID") ? object.getLong("NewLastID") : 0;
			this.newContent = object.has("NewContent") ? object.getString("NewContent") : "";
			this.followType = object.has("ZhuiType") ? object.getInt("ZhuiType") : 0;
			this.followId = object.has("ZhuiID") ? object.getInt("ZhuiID") : 0;
		}
	}

	public FollowNotice() {
	}

}
