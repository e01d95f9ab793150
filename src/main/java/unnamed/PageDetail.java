/*
 * Parses a detail page: title, URL, refresh flag, source fields, a CardObject, two ActionInfo
 * lists, TextLinkItem entries and the original HTML. The status is parsed first and gates
 * everything else, so on failure the other fields keep their defaults and cObject stays null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class PageDetail implements Serializable {
	private static final long serialVersionUID = 8098408710873924988L;
	
	public String title = "";
	public String url = "";
	public boolean canRefresh = false;
	
	public String corpTitle = "";
	public String corpAddDate = "";
	public String corpSource = "";
	
	public CardObject cObject = null;
	public ArrayList<ActionInfo> actionItems = new ArrayList<ActionInfo>();
	/**
	 * Filled from CacheActionItems but private, so only this class can read it.
	 */
	private ArrayList cacheActionItems = new ArrayList();
	
	public ArrayList items = new ArrayList();
	
	public String orgHtml = "";
	
	public StatusInfo statusInfo;

	/**
	 * The wrapper must be non-null; when StatusInfo is absent, null is passed on and StatusInfo
	 * decides the success flag.
	 */
	public PageDetail(final JSONObject wrapper) throws JSONException {
		statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);

		if (statusInfo.success) {
			// PageInfo, RedirectURL and OptimizeMode are parsed but not stored, so their only
			// effect is a JSONException on a wrongly typed value.
			new PageInfo(wrapper.has("PageInfo") ? wrapper.getJSONObject("PageInfo") : null);
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
			if (wrapper.has("RedirectURL")) {
				wrapper.getString("RedirectURL");
			}
			url = wrapper.has("URL") ? wrapper.getString("URL") : "";
			if (wrapper.has("OptimizeMode")) {
				wrapper.getBoolean("OptimizeMode");
			}
    
			canRefresh = wrapper.has("CanRefresh") ? wrapper.getBoolean("CanRefresh") : false;
			
			corpTitle = wrapper.has("CorpTitle") ? wrapper.getString("CorpTitle") : "";
			corpAddDate = wrapper.has("CorpAddDate") ? wrapper.getString("CorpAddDate") : "";
			corpSource = wrapper.has("CorpSource") ? wrapper.getString("CorpSource") : "";
			
			// Always constructed on success, receiving null when CObject is absent.
			cObject = new CardObject(wrapper.has("CObject") ? wrapper.getJSONObject("CObject") : null);
			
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
			
			// Each Items entry becomes a TextLinkItem in array order, so every entry must be a
			// JSON object.
			if (wrapper.has("Items")) {
				JSONArray itemArray = wrapper.getJSONArray("Items");
				
				for (int i = 0, l = itemArray.length(); i < l; ++i) {
					items.add(new TextLinkItem(itemArray.getJSONObject(i)));
				}
			}
			
			orgHtml = wrapper.has("OrgHTML") ? wrapper.getString("OrgHTML") : "";
		}
	}
}
