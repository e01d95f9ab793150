/*
 * Holds a shop's logo, name, score and action parsed from JSON, with empty strings for absent text
 * keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ShopInfo implements Serializable {
	private static final long serialVersionUID = 7124063983099233973L;

	public String shopLogo = "";
	public String shopName = "";
	public String shopScore = "";
	public ActionInfo actionItem = new ActionInfo();

	public ShopInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			shopLogo = obj.has("ShopLogo") ? obj.getString("ShopLogo") : "";
			shopName = obj.has("ShopName") ? obj.getString("ShopName") : "";
			shopScore = obj.has("ShopScore") ? obj.getString("ShopScore") : "";
			// With obj present but no ActionItem key this is null; a null obj, as
			// GoodsDetailBundle passes when OwnerShop is absent, keeps the default ActionInfo.
			actionItem = obj.has("ActionItem") ? new ActionInfo(obj.getJSONObject("ActionItem"))
					: null;
		}

	}
}
