/*
 * Builds an action item from a JSON response, reading the status block first and parsing the
 * ActionItem object only when that status reports success.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * actioninfo.
 */
public final class ActionItemResult {
	private StatusInfo status;
	public ActionInfo actionItem = new ActionInfo();

	public ActionItemResult(JSONObject object) throws JSONException {
		if (object.has("StatusInfo"))
			this.status = new StatusInfo(object.getJSONObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		// A missing StatusInfo block becomes StatusInfo(null), which counts as success, so
		// ActionItem must then be present or getJSONObject throws JSONException.
		if (this.status.success) {
			this.actionItem = new ActionInfo(object.getJSONObject("ActionItem"));
		}
	}
}
