/*
 * Holds one message entry parsed from JSON; absent keys leave empty strings and zero counts.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class MessageInfo implements Serializable {
	private static final long serialVersionUID = 8739535958981761951L;

	/**
	 * All fields start filled, so a null object yields empty strings and zeros rather than nulls.
	 */
	public String name = "";
	public String content = "";
	public String picture = "";
	public int forwardNumber = 0;
	public int commentNumber = 0;

	public MessageInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.name = obj.has("Name") ? obj.getString("Name") : "";
			if (obj.has("Avatar"))
				obj.getString("Avatar");
			this.content = obj.has("Content") ? obj.getString("Content") : "";
			this.picture = obj.has("Picture") ? obj.getString("Picture") : "";
			if (obj.has("CreateTime"))
				obj.getString("CreateTime");
			// Counts go through getInt, so a present but non-numeric value throws JSONException
			// rather than defaulting to 0.
			this.forwardNumber = obj.has("ForwardNumber") ? obj.getInt("ForwardNumber") : 0;
			this.commentNumber = obj.has("CommentNumber") ? obj.getInt("CommentNumber") : 0;
		}
	}
}
