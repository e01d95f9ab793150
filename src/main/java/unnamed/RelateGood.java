/*
 * Holds a related good's picture, sale price and action parsed from JSON.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class RelateGood implements Serializable {
	private static final long serialVersionUID = -6976089373959326906L;

	public String picture = "";
	public String sellPrice = "";
	public ActionInfo actionItem = new ActionInfo();

	public RelateGood(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.picture = obj.has("Picture") ? obj.getString("Picture") : "";
			this.sellPrice = obj.has("SellPrice") ? obj.getString("SellPrice") : "";
			// With obj present but no ActionItem key, the default ActionInfo is replaced by null;
			// only a null obj keeps the default.
			this.actionItem = obj.has("ActionItem") ? (new ActionInfo(obj.getJSONObject("ActionItem"))) : null;
		}
	}
}
