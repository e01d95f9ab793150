/*
 * Parses one weibo-style post from a JSON object into public fields. Every key is optional: a
 * missing string becomes empty, a missing count 0, and a missing ReTweet or ActionItem null, which
 * ModuleAdapter treats as no repost. A null object leaves all defaults in place. A present value
 * of the wrong type makes the org.json getter throw JSONException, which the constructor passes
 * on.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class Tweet2 implements Serializable {
	private static final long serialVersionUID = -1238240823637734252L;

	// Members
	public String name = "";
	public String avatar = "";
	public String content = "";
	public String picture = "";
	public String createTime = "";
	public int forwardNumber = 0;
	public int commentNumber = 0;
	public MessageInfo reTweet;
	public ActionInfo actionItem;

	// Constructor
	public Tweet2(JSONObject json) throws JSONException {
		if (json != null) {
			name = json.has("Name") ? json.getString("Name") : "";
			avatar = json.has("Avatar") ? json.getString("Avatar") : "";
			content = json.has("Content") ? json.getString("Content") : "";
			picture = json.has("Picture") ? json.getString("Picture") : "";
			createTime = json.has("CreateTime") ? json.getString("CreateTime") : "";
			forwardNumber = json.has("ForwardNumber") ? json.getInt("ForwardNumber") : 0;
			commentNumber = json.has("CommentNumber") ? json.getInt("CommentNumber") : 0;
			reTweet = json.has("ReTweet") ? new MessageInfo(json.getJSONObject("ReTweet")) : null;
			actionItem = json.has("ActionItem") ? new ActionInfo(json.getJSONObject("ActionItem")) : null;
		}
	}
}
