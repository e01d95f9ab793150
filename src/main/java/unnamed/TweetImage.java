/*
 * Keeps the picture URL from Pic, empty when absent; obj must not be null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * 图片. 
 */
public final class TweetImage implements Serializable {
	private static final long serialVersionUID = -5595065697620767194L;

	public String pic;

	public TweetImage(JSONObject obj) throws JSONException {
		this.pic = obj.has("Pic") ? obj.getString("Pic") : "";
		if (obj.has("Original_Pic")) {
			obj.getString("Original_Pic");
		}
					
	}

}
