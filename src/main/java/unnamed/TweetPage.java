/*
 * Parses a page of posts. Each entry of the Tweets array becomes a Tweet2 in array order, and
 * More, when present, becomes an ActionInfo. A missing Tweets key or a null object leaves the list
 * empty. One malformed entry throws JSONException and aborts the whole page.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class TweetPage implements Serializable {
	private static final long serialVersionUID = 1702025111375124509L;

	// Members
	public ArrayList tweets = new ArrayList();
	public ActionInfo more;

	// Constructor
	public TweetPage(JSONObject json) throws JSONException {
		if (json != null) {
			if (json.has("Tweets")) {
				JSONArray tweetArray = json.getJSONArray("Tweets");
				final int count = tweetArray.length();
				for (int i = 0; i < count; ++i) {
					Tweet2 tweet = new Tweet2(tweetArray.getJSONObject(i));
					tweets.add(tweet);
				}
			}
			more = json.has("More") ? new ActionInfo(json.getJSONObject("More")) : null;
		}
	}
}
