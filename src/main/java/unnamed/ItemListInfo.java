/*
 * Parses a list of Tweet items from the Items array, in array order, plus an optional More action;
 * a missing Items keeps the list empty and a missing More leaves it null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ItemListInfo implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;

	public ArrayList items = new ArrayList();
	
	public ActionInfo more;
	
	/**
	 * Leaves items empty and more null.
	 */
	public ItemListInfo() {
	}
	
	public ItemListInfo(final JSONObject wrapper) throws JSONException {
            
		if (wrapper != null) {
			if (wrapper.has("Items")) {
				final JSONArray itemsArray = wrapper.getJSONArray("Items");
				for (int i = 0, l = itemsArray.length(); i < l; ++i) {
					items.add(new Tweet(itemsArray.getJSONObject(i)));
				}
			}
			
			more = wrapper.has("More") ? new ActionInfo(wrapper.getJSONObject("More")) : null;
		}
	}
}
