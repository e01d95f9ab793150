package unnamed;

import java.io.Serializable;

public final class UserStat implements Serializable {
	private static final long serialVersionUID = 441293977492119672L;

	// Members
	public String text;
	public int count;
	public ActionInfo actionItem;

	// Constructor
	public UserStat(JsonWrapper json) throws JsonException {
		if (json != null) {
			text = json.has("Text") ? json.getString("Text") : "";
			count = json.has("Count") ? json.getInt("Count") : 0;
			actionItem = json.has("ActionItem") ? new ActionInfo(json.getObject("ActionItem")) : null;
		}
	}
}
