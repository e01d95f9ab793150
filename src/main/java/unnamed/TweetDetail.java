package unnamed;

import java.io.Serializable;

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

	public TweetDetail(JsonWrapper obj) throws JsonException {
		this.tweet = obj.has("Tweet") ? new Tweet(obj.getObject("Tweet")) : null;
		this.comments = obj.has("Comments") ? new ItemListInfo(obj.getObject("Comments")) : null;
		this.forwards = obj.has("Forwards") ? new ItemListInfo(obj.getObject("Forwards")) : null;
		this.comment = obj.has("Comment") ? new ActionInfo(obj.getObject("Comment")) : null;
		this.forward = obj.has("Forward") ? new ActionInfo(obj.getObject("Forward")) : null;
	}

}
