/*
 * Builds one news list entry from server JSON. Text fields default to empty strings, the nested
 * CObject becomes a CardObject, and ActionItems becomes a list of ActionInfo in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public class NewsItem implements Serializable {
	private static final long serialVersionUID = 6909972257064156650L;
	public String title = "";
	public String addDate = "";
	public String summary = "";
	public String imgUrl = "";
	public String img = "";
	public CardObject cardObject = null;
	public ArrayList<ActionInfo> actionItems = new ArrayList<ActionInfo>();
	/**
	 * Leaves every field at its default: empty strings, a null card and an empty action list.
	 */
	public NewsItem() {
	}

	public NewsItem(JSONObject jobj) throws JSONException {
		if (jobj.has("ID")) {
			jobj.getString("ID");
		}
		
		title = jobj.has("Title") ? jobj.getString("Title") : "";
		addDate = jobj.has("AddDate") ? jobj.getString("AddDate") : "";
		
		if (jobj.has("SourceName")) {
			jobj.getString("SourceName");
		}
		
		summary = jobj.has("Summary") ? jobj.getString("Summary") : "";
		
		imgUrl = jobj.has("ImgUrl") ? jobj.getString("ImgUrl") : "";
		
		img = jobj.has("IMG") ? jobj.getString("IMG") : "";
		
		if (jobj.has("ZID")) {
			jobj.getInt("ZID");
		}
		if (jobj.has("ZName")) {
			jobj.getString("ZName");
		}
		
		JSONObject cardJson = jobj.has("CObject") ? jobj.getJSONObject("CObject") : null; 
		// A CardObject is always created; when CObject is absent it holds CType 0 and no payload.
		cardObject = new CardObject(cardJson);
		
		if (jobj.has("ActionItems")) {
			JSONArray arr = jobj.getJSONArray("ActionItems");
			// Each array element must be an object, or getJSONObject throws and the whole entry
			// fails.
			for (int i=0, count=arr.length(); i < count; i++) {
				JSONObject actionJson = arr.getJSONObject(i);
				actionItems.add(new ActionInfo(actionJson));
			}
		}
	}
}
