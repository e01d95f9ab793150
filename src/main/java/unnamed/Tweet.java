/*
 * Parses a tweet from JSON: its author, a list of content items, an optional image, comment and
 * forward counts, creation time and an optional retweet. The retweet goes through this same
 * constructor, so nesting recurses as deep as the JSON goes.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 微文.
 */
public class Tweet implements Serializable {
	private static final long serialVersionUID = 6264364247895681070L;

	public UserInfo author;
	/**
	 * Raw list of TweetContent in the order of the Content array; empty when the key is absent.
	 */
	public ArrayList contents = new ArrayList();
	public TweetImage image;
	public int commentNumber;
	public int forwardNumber;
	public String createAt;
	/**
	 * Neither constructor sets this, so it stays empty unless assigned afterwards.
	 */
	public String extra = "";
	public Tweet reTweet;

	public Tweet(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.author = obj.has("Author") ? new UserInfo(
					obj.getJSONObject("Author")) : null;
			if (obj.has("Content")) {
				JSONArray array = obj.getJSONArray("Content");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					this.contents.add(new TweetContent(array
							.getJSONObject(i)));
				}
			}
			this.image = obj.has("Image") ? new TweetImage(obj
					.getJSONObject("Image")) : null;
			this.commentNumber = obj.has("CommentNumber") ? obj
					.getInt("CommentNumber") : 0;
			this.forwardNumber = obj.has("ForwardNumber") ? obj
					.getInt("ForwardNumber") : 0;
			this.createAt = obj.has("Create_At") ? obj.getString("Create_At")
					: "";
			this.reTweet = obj.has("ReTweet") ? new Tweet(
					obj.getJSONObject("ReTweet")) : null;
		}
	}

	/**
	 * Leaves every field at its default: null author, image, createAt and reTweet, zero counts and
	 * empty contents.
	 */
	public Tweet() {
	}
}
