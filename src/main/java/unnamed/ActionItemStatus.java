/*
 * Parses a JSON response into a status and, on success, an optional action item that stays null
 * when the response has no ActionItem key; a missing StatusInfo counts as success.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class ActionItemStatus {
	public StatusInfo status;
	public ActionInfo actionItem;

	public ActionItemStatus(JSONObject obj) throws JSONException{
		if (obj.has("StatusInfo"))
			this.status = new StatusInfo(obj.getJSONObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);
		if (status.success) {
			this.actionItem = obj.has("ActionItem") ? new ActionInfo(obj.getJSONObject("ActionItem")) : null;
		}

	}

}
