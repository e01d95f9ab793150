/*
 * Holds one home screen zone: its image, image version, name, comment and id, and the actions
 * parsed from ActionItems.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ZoneInfo implements Serializable {
	private static final long serialVersionUID = 2003206674040395679L;
	public String zimg;
	public String imgVer;
	public String zName;
	public String zComment;
	public int zid;
	public ArrayList actionItems;

	/**
	 * Both constructors create the action list, so it is non-null after construction.
	 */
	public ZoneInfo() {
		this.actionItems = new ArrayList();
	}

	/**
	 * Missing keys give empty strings or 0. IsSelected is read and discarded, so its only effect
	 * is to throw JSONException when the value is not a boolean.
	 */
	public ZoneInfo(JSONObject json) throws JSONException {
		this.actionItems = new ArrayList();
		this.zid = (json.has("ZID") ? json.getInt("ZID") : 0);
		this.zimg = (json.has("ZIMG") ? json.getString("ZIMG") : "");
		this.imgVer = (json.has("ImgVer") ? json.getString("ImgVer") : "");
		this.zName = (json.has("ZName") ? json.getString("ZName") : "");
		if (json.has("IsSelected")) {
			json.getBoolean("IsSelected");
		}
		this.zComment = (json.has("ZComment") ? json.getString("ZComment") : "");
		if (json.has("ActionItems")) {
			JSONArray actionItemsArray = json.getJSONArray("ActionItems");
			int count = actionItemsArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject itemJson = actionItemsArray.getJSONObject(i);
				this.actionItems.add(new ActionInfo(itemJson));
			}
		}
	}
}
