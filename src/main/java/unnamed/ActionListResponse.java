/*
 * Parses a server reply into a status and a list of actions, one ActionInfo for each element of
 * ActionItems.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ActionListResponse {
	public ArrayList actionItems;
	public StatusInfo status;

	public ActionListResponse(JSONObject json) throws JSONException {
		this.actionItems = new ArrayList();
		this.status = new StatusInfo(
				json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		// Items are read only when the status reports success. Otherwise, or when there is no
		// ActionItems key, the list stays empty rather than null.
		if (this.status.success && json.has("ActionItems")) {
			JSONArray itemsArray = json.getJSONArray("ActionItems");
			int counter = itemsArray.length();
			for (int i = 0; i < counter; i++) {
				JSONObject itemObject = itemsArray.getJSONObject(i);
				ActionInfo actionItem = new ActionInfo(itemObject);
				this.actionItems.add(actionItem);
			}
		}
	}
}
