/*
 * Parses a labeled count with an optional ActionInfo; UserInfo builds one each for friends,
 * followers and tweets. Missing keys give empty text and 0, but a null object leaves text null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class UserStat implements Serializable {
	private static final long serialVersionUID = 441293977492119672L;

	// Members
	public String text;
	public int count;
	public ActionInfo actionItem;

	// Constructor
	public UserStat(JSONObject json) throws JSONException {
		if (json != null) {
			text = json.has("Text") ? json.getString("Text") : "";
			count = json.has("Count") ? json.getInt("Count") : 0;
			actionItem = json.has("ActionItem") ? new ActionInfo(json.getJSONObject("ActionItem")) : null;
		}
	}
}
