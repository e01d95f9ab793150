/*
 * Builds an advertisement description from JSON: an image, a background color, two timing values
 * and the attached actions.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class AdvInfo implements Serializable {
	private static final long serialVersionUID = -6348804193038577820L;
	public String img;
	public int bgColor;
	public int delayShow;
	public int blockMinutes;
	public ArrayList actionItems;

	public AdvInfo(JSONObject json) throws JSONException {
		// With a null object every field stays at its Java default, so actionItems is null rather
		// than empty.
		if (json != null) {
			this.img = (json.has("IMG") ? json.getString("IMG") : "");
			// IMGPAD is read and discarded, but a value that is present and not a string still
			// throws JSONException.
			if (json.has("IMGPAD")) {
				json.getString("IMGPAD");
			}
			// The color text is prefixed with a hash before parsing, so FF336699 becomes
			// #FF336699. A missing key gives 0, and text that Color.parseColor rejects throws
			// IllegalArgumentException.
			this.bgColor = (json.has("BGColor") ? Color.parseColor(new StringBuilder()
					.append("#").append(json.getString("BGColor")).toString()) : 0);
			this.delayShow = (json.has("DelayShow") ? json.getInt("DelayShow") : 0);
			this.blockMinutes = (json.has("BlockMinutes") ? json.getInt("BlockMinutes") : 0);
			this.actionItems = new ArrayList();
			if (json.has("ActionItems")) {
				JSONArray actionItemsArray = json.getJSONArray("ActionItems");
				for (int i = 0; i < actionItemsArray.length(); i++) {
					this.actionItems.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
				}
			}
		}
	}
}
