/*
 * Parses a page response into a title, ActionInfo lists, CategoryItem entries from LItems and
 * NewsItem entries from CItems. The status is parsed first and every other field is read only when
 * it reports success, so a failed response leaves title empty, the lists empty and pageInfo null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class PageContent implements Serializable {
	private static final long serialVersionUID = 1742535041899523091L;
	
	public String title = "";
	public ArrayList actionItems = new ArrayList();
	/**
	 * Filled from CacheActionItems but private, so only this class can read it.
	 */
	private ArrayList cacheActionItems = new ArrayList();
	
	public ArrayList lItems = new ArrayList();
	public ArrayList cItems = new ArrayList();
	
	
	public StatusInfo statusInfo;
	public PageInfo pageInfo;

	/**
	 * Leaves statusInfo and pageInfo null, whereas the parsing constructor always sets statusInfo.
	 */
	public PageContent() {
		
	}
	
	public PageContent(final JSONObject wrapper) throws JSONException {
		// The wrapper must be non-null; when StatusInfo is absent, null is passed on and
		// StatusInfo decides the success flag.
		statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);

		if (statusInfo.success) {			
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
		
			// HasBack, BackParam and Comment are read but not stored, so they only raise
			// JSONException when wrongly typed.
			if (wrapper.has("HasBack")) {
				wrapper.getBoolean("HasBack");
			}
			if (wrapper.has("BackParam")) {
				wrapper.getString("BackParam");
			}
			if (wrapper.has("Comment")) {
				wrapper.getString("Comment");
			}
			// Built on success even when PageInfo is absent, receiving null.
			pageInfo = new PageInfo(wrapper.has("PageInfo") ? wrapper.getJSONObject("PageInfo") : null);

			if (wrapper.has("ActionItems")) {
			
				JSONArray itemArray = wrapper.getJSONArray("ActionItems");
				
				for (int i = 0, l = itemArray.length(); i < l; ++i) {
					actionItems.add(new ActionInfo(itemArray.getJSONObject(i)));
				}
			}
			if (wrapper.has("CacheActionItems")) {

				JSONArray itemArray = wrapper.getJSONArray("CacheActionItems");

				for (int i = 0, l = itemArray.length(); i < l; ++i) {
					cacheActionItems.add(new ActionInfo(itemArray.getJSONObject(i)));
				}
			}
			
			if (wrapper.has("LItems")) {
				JSONArray itemArray = wrapper.getJSONArray("LItems");
				
				for (int i = 0, len = itemArray.length(); i < len; ++i) {
					CategoryItem item = new CategoryItem(itemArray.getJSONObject(i));
					lItems.add(item);
				}
			}
			
			if (wrapper.has("CItems")) {
				JSONArray itemArray = wrapper.getJSONArray("CItems");
				
				for (int i = 0, len = itemArray.length(); i < len; ++i) {
					NewsItem item = new NewsItem(itemArray.getJSONObject(i));
					cItems.add(item);
				}
			}
		}
	}
}
