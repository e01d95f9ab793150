/*
 * Holds one goods entry parsed from JSON, with empty strings and zeros for any key that is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = -2655238601227471673L;

	/**
	 * Fields start as empty strings and zeros, so an item built without JSON or from a null object
	 * has no null strings.
	 */
	public String name = "";		
	public String picture = "";
	public String originalPrice = "";	//原价
	public int promotionType = 0;
	public String promotionPrice= "";	//促销价
	public int dealNumber = 0;
	public String status = "";
	public String source = "";
	
	/**
	 * Leaves every field at its default, the same values a null JSON object produces.
	 */
	public GoodsItem (){
		
	}
	
	public GoodsItem(JSONObject obj) throws JSONException {
		
		if (obj != null) {
			this.name = obj.has("Name") ? obj.getString("Name") : "";
			this.picture = obj.has("Picture") ? obj.getString("Picture") : "";
			this.originalPrice = obj.has("OriginalPrice") ? obj.getString("OriginalPrice") : "";
			this.promotionType = obj.has("PromotionType") ? obj.getInt("PromotionType") : 0;
			this.promotionPrice = obj.has("PromotionPrice") ? obj.getString("PromotionPrice") : "";
			this.dealNumber = obj.has("DealNumber") ? obj.getInt("DealNumber") : 0;
			this.status = obj.has("Status") ? obj.getString("Status") : "";
			this.source = obj.has("Source") ? obj.getString("Source") : "";
			String freight = obj.has("Freight")? obj.getString("Freight") : "";
		}
	}
}
