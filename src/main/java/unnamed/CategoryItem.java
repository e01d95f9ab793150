/*
 * Parses one category entry from a JSON object: its name, action parameter and type, image fields,
 * and an ActionInfo for each entry of the ActionItems array, kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public class CategoryItem implements Serializable {
	private static final long serialVersionUID = 2041295023390402073L;

	
	public String cataName = "";
	
	public String actionParam = "";
	
	public int actionType = 0;
	
	public  String img = "";
	
	public String imgUrl = "";
	
	public ArrayList actionItems = new ArrayList();
	
	public CategoryItem() {
	}
	
	/**
	 * Absent keys fall back to empty strings or 0, and an absent ActionItems keeps the list empty;
	 * the wrapper must be non-null because has is called on it directly.
	 */
	public CategoryItem(final JSONObject wrapper) throws JSONException {
		actionParam = (wrapper.has("ActionParam") ? wrapper.getString("ActionParam") : "");
		cataName = (wrapper.has("CataName") ? wrapper.getString("CataName") : "");
		actionType = wrapper.has("ActionType") ? wrapper.getInt("ActionType") : 0;
		img = (wrapper.has("IMG") ? wrapper.getString("IMG") : "");
		imgUrl = (wrapper.has("ImgUrl") ? wrapper.getString("ImgUrl") : "");
		
		if (wrapper.has("ActionItems")) {
			JSONArray actionItemsArray = wrapper.getJSONArray("ActionItems");
			
			for (int i = 0, len = actionItemsArray.length(); i < len; ++i) {
				actionItems.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
			}
		}
	}
}
