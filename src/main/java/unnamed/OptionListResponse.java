/*
 * Parses a reply that holds a status and a list of OptionEntry items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class OptionListResponse implements Serializable {
	private static final long serialVersionUID = 2003448255134073091L;
	public StatusInfo status;
	public ArrayList items;

	public OptionListResponse(JSONObject json) throws JSONException {
		this.items = new ArrayList();
		this.status = new StatusInfo(
				json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		// Items are read only on success. Otherwise, or without an Items key, the list is empty
		// rather than null; entries follow the order of the JSON array.
		if (this.status.success && json.has("Items")) {
			JSONArray itemArray = json.getJSONArray("Items");
			int count = itemArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject itemObject = itemArray.getJSONObject(i);
				OptionEntry entry = new OptionEntry(itemObject);
				this.items.add(entry);
			}
		}
	}
}
