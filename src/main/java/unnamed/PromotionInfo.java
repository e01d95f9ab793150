/*
 * Parses a promotion: name, prices, express fee, volume, title, deadline, a button and an action,
 * and a comma-separated picture list split into the pictures array.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class PromotionInfo implements Serializable {
	private static final long serialVersionUID = -3189012734435307931L;
	
	private String pictureList = "";
	
	public String[] pictures = { "" };
	
	public String promotionName = "";
	public String promotionPrice = "";
	public String originalPrice = "";
	
	public String expressFee = "";
	public String volume = "";
	
	public String title = "";
	
	public String deadline = "";
	
	public ButtonInfo buttonDetails = null;
	
	public ActionInfo actionItem = new ActionInfo();
	
	public PromotionInfo(final JSONObject wrapper) throws JSONException {
			
		// A null wrapper keeps pictures as one empty string and actionItem as a default
		// ActionInfo.
		if (wrapper != null) {
		
			promotionName = (wrapper.has("PromotionName") ? wrapper.getString("PromotionName") : "");
			promotionPrice = (wrapper.has("PromotionPrice") ? wrapper.getString("PromotionPrice") : "");
			originalPrice = (wrapper.has("OriginalPrice") ? wrapper.getString("OriginalPrice") : "");
	
			expressFee = (wrapper.has("ExpressFee") ? wrapper.getString("ExpressFee") : "");
			volume = (wrapper.has("Volume") ? wrapper.getString("Volume") : "");
			
			title = (wrapper.has("Title") ? wrapper.getString("Title") : "");
			
			deadline = (wrapper.has("Deadline") ? wrapper.getString("Deadline") : "");
			
			// Stock and Location are read but not stored.
			if (wrapper.has("Stock")) {
				wrapper.getString("Stock");
			}
			if (wrapper.has("Location")) {
				wrapper.getString("Location");
			}
			buttonDetails = wrapper.has("ButtonDetails") ? new ButtonInfo(wrapper.getJSONObject("ButtonDetails")) : null;
			// When ActionItem is absent the default ActionInfo is replaced by null.
			actionItem = wrapper.has("ActionItem") ? new ActionInfo(wrapper.getJSONObject("ActionItem")) : null;
			
			pictureList = (wrapper.has("PictureList") ? wrapper.getString("PictureList") : "");
			
			// First pass counts entries as commas plus one, so an empty list still yields one
			// empty entry.
			int count = 1;
			int i = 0;
			int start = 0;
			for (i = 0; i < pictureList.length(); ++i) {
				if (pictureList.charAt(i) == ',') {
					count++;
				}
			}
			
			pictures = new String[count];
			
			// Second pass copies each segment that ends at a comma and moves start past it; for
			// "a.jpg,,b.jpg" count is 3, giving "a.jpg", then "", with "b.jpg" stored after the
			// loop.
			for (i = 0, count = 0, start = 0; i < pictureList.length(); ++i) {
				if (pictureList.charAt(i) == ',') {
					pictures[count] = pictureList.substring(start, i);
					count++;
					
					start = i + 1;
				}
			}
			
			// Stores the text after the last comma, or the whole string when there is none; a
			// trailing comma gives an empty final entry.
			pictures[count] = pictureList.substring(start, pictureList.length());
		}
	}
}
