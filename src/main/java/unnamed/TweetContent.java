/*
 * Parses one content item; absent keys give type 0, empty text and a null action, while a null
 * object leaves all three at Java defaults (0, null, null).
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * 微文内容项，包括type，text，action
 */
public final class TweetContent implements Serializable {
	private static final long serialVersionUID = 4036329920354524397L;

	public int type;
	public String text;
	public ActionInfo actionItem;

	public TweetContent(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.type = obj.has("Type") ? obj.getInt("Type") : 0;
			this.text = obj.has("Text") ? obj.getString("Text") : "";
			this.actionItem = obj.has("ActionItem") ? new ActionInfo(obj.getJSONObject("ActionItem"))	: null;
		}
	}

}
