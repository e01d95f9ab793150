/*
 * Holds a discussion topic's title, picture, creation time, creator, reply count, page views, last
 * reply time and content from a JSON object.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class TopicInfo implements Serializable {
	private static final long serialVersionUID = 8652141950992874491L;

	public String title = "";
	public String picture = "";
	public String createTime = "";
	public String creator = "";
	public int replyNumber = 0;
	public int pageView = 0;
	public String lastReplyTime = "";
	public String content = "";
	
	public TopicInfo() {
	}
	
	/**
	 * Absent keys keep empty strings or 0, and a null wrapper keeps every default, the same result
	 * as the no-argument constructor.
	 */
	public TopicInfo(final JSONObject wrapper) throws JSONException {
			
		if (wrapper != null) {
			title = (wrapper.has("Title") ? wrapper.getString("Title") : "");
			picture = (wrapper.has("Picture") ? wrapper.getString("Picture") : "");
			createTime = (wrapper.has("CreateTime") ? wrapper.getString("CreateTime") : "");
			creator = (wrapper.has("Creator") ? wrapper.getString("Creator") : "");
			replyNumber = wrapper.has("ReplyNumber") ? wrapper.getInt("ReplyNumber") : 0;
			pageView = wrapper.has("PageView") ? wrapper.getInt("PageView") : 0;
			// LastReplyName is read but not stored.
			if (wrapper.has("LastReplyName")) {
				wrapper.getString("LastReplyName");
			}
			lastReplyTime = (wrapper.has("LastReplyTime") ? wrapper.getString("LastReplyTime") : "");
			content = (wrapper.has("Content") ? wrapper.getString("Content") : "");
		}
	}
}
