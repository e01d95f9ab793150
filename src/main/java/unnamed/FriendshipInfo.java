/*
 * Holds a labelled, optionally enabled action parsed from JSON; with a null object all three
 * fields keep Java defaults (null, false, null).
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class FriendshipInfo implements Serializable {
	private static final long serialVersionUID = -2779295468287117584L;

	public String text;
	public boolean enabled;
	public ActionInfo action;

	public FriendshipInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.text = obj.has("Text") ? obj.getString("Text") : "";
			this.enabled = obj.has("Enabled") ? obj.getBoolean("Enabled")
					: false;
			this.action = obj.has("Action") ? new ActionInfo(obj.getJSONObject("Action"))
					: null;
		}
	}
}
