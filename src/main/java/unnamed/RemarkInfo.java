/*
 * Holds one remark's author nick, time, text and action parsed from JSON, with empty strings for
 * absent text keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class RemarkInfo implements Serializable {
	private static final long serialVersionUID = 244202403611814230L;

	public String nick = "";
	public String remarkTime = "";
	public String content = "";
	public ActionInfo actionItem = new ActionInfo();

	public RemarkInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.nick = obj.has("Nick") ? obj.getString("Nick") : "";
			this.remarkTime = obj.has("RemarkTime") ? obj.getString("RemarkTime")
					: "";
			this.content = obj.has("Content") ? obj.getString("Content") : "";
			// With obj present but no ActionItem key this is null; a null obj, as
			// GoodsDetailBundle passes when RemarkList is absent, keeps the default ActionInfo.
			this.actionItem = obj.has("ActionItem") ? new ActionInfo(obj.getJSONObject("ActionItem"))
					: null;
		}
	}

}
