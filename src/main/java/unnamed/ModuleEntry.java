/*
 * Parses one module: its ID, a StyleInfo and a ContentCard for each entry of the MItems array in
 * order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ModuleEntry implements Serializable {
	private static final long serialVersionUID = 3056726493455503183L;

	public int moduleId;
	
	public StyleInfo moduleStyle;
	
	public ArrayList<ContentCard> items = new ArrayList<ContentCard>();
	
	public ModuleEntry(final JSONObject wrapper) throws JSONException {

		if (wrapper != null) {
			// ModuleItemID is read but not kept, so its only effect is a JSONException when the
			// value is not an int.
			if (wrapper.has("ModuleItemID")) {
				wrapper.getInt("ModuleItemID");
			}
			moduleId = wrapper.has("ModuleID") ? wrapper.getInt("ModuleID") : 0;
			// A StyleInfo is built even when ModuleStyle is absent, so moduleStyle is non-null
			// whenever the wrapper is.
			moduleStyle = new StyleInfo(wrapper.has("ModuleStyle") ? wrapper.getJSONObject("ModuleStyle") : null);
			
			if (wrapper.has("MItems")) {
				JSONArray itemsArray = wrapper.getJSONArray("MItems");
				
				for (int i = 0, len = itemsArray.length(); i < len; ++i) {
					items.add(new ContentCard(itemsArray.getJSONObject(i)));
				}
			}
		}
	}

}
