/*
 * Works like the object-based action results, but reads ActionItem as a string; on success a
 * missing key yields an ActionInfo built from an empty string.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * actioninfo.
 */
public final class ActionItemText {
	private StatusInfo status;
	public ActionInfo actionItem = new ActionInfo();

	public ActionItemText(JSONObject object) throws JSONException {
		// A missing StatusInfo block becomes StatusInfo(null), which StatusInfo treats as success,
		// so the action is still built.
		if (object.has("StatusInfo"))
			this.status = new StatusInfo(object.getJSONObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		if (this.status.success) {
			String action = object.has("ActionItem") ? object.getString("ActionItem"): "";
			this.actionItem = new ActionInfo(action);
		}
	}
}
