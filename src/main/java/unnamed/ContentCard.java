/*
 * Parses one content card from a JSON object: text and image fields, width and height, a hot flag,
 * a nested CardObject and an ActionInfo for each ActionItems entry in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ContentCard implements Serializable {
	private static final long serialVersionUID = 676407609820207985L;

	public String title;
	public String img;
	public int w;
	public int h;
	public String addDate = "";
	public String summary = "";
	public boolean isHot;
	
	public CardObject cObject = null;
	public ArrayList actionItems = new ArrayList();
	
	public ContentCard(final JSONObject wrapper) throws JSONException {
		// A null wrapper leaves title and img null and cObject null, while addDate and summary
		// keep their empty-string defaults and actionItems stays empty.
		if (wrapper != null) {
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
			img = wrapper.has("IMG") ? wrapper.getString("IMG") : "";
			w = wrapper.has("W") ? wrapper.getInt("W") : 0;
			h = wrapper.has("H") ? wrapper.getInt("H") : 0;
			addDate = wrapper.has("AddDate") ? wrapper.getString("AddDate") : "";
			summary = wrapper.has("Summary") ? wrapper.getString("Summary") : "";
			isHot = wrapper.has("IsHot") ? wrapper.getBoolean("IsHot") : false;
			
			// A CardObject is built whenever the wrapper is non-null, receiving null when CObject
			// is absent.
			cObject = new CardObject(wrapper.has("CObject") ? wrapper.getJSONObject("CObject") : null);
			
			if (wrapper.has("ActionItems")) {
			
				JSONArray actionItemsArray = wrapper.getJSONArray("ActionItems");
				
				for (int i = 0, l = actionItemsArray.length(); i < l; ++i) {
					actionItems.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
				}
			}
		}
	}
}
