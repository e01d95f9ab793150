/*
 * Bundles a tweet with its comment and forward lists and the actions to comment or forward, each
 * null when its key is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * 微文详情.
 */
public final class TweetDetail implements Serializable {
	private static final long serialVersionUID = -555974358547948160L;

	public Tweet tweet;
	public ItemListInfo comments;
	public ItemListInfo forwards;
	public ActionInfo comment;
	public ActionInfo forward;

	public TweetDetail(JSONObject obj) throws JSONException {
		// Unlike most of these parsers there is no null check here, so obj must not be null.
		this.tweet = obj.has("Tweet") ? new Tweet(obj.getJSONObject("Tweet")) : null;
		this.comments = obj.has("Comments") ? new ItemListInfo(obj.getJSONObject("Comments")) : null;
		this.forwards = obj.has("Forwards") ? new ItemListInfo(obj.getJSONObject("Forwards")) : null;
		this.comment = obj.has("Comment") ? new ActionInfo(obj.getJSONObject("Comment")) : null;
		this.forward = obj.has("Forward") ? new ActionInfo(obj.getJSONObject("Forward")) : null;
	}

}
