package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TweetPage implements Serializable {
	private static final long serialVersionUID = 1702025111375124509L;

	// Members
	public ArrayList tweets = new ArrayList();
	public ActionInfo more;

	// Constructor
	public TweetPage(JsonWrapper json) throws JsonException {
		if (json != null) {
			if (json.has("Tweets")) {
				JsonArrayWrapper tweetArray = json.getArray("Tweets");
				final int count = tweetArray.items.size();
				for (int i = 0; i < count; ++i) {
					Tweet2 tweet = new Tweet2(tweetArray.getObject(i));
					tweets.add(tweet);
				}
			}
			more = json.has("More") ? new ActionInfo(json.getObject("More")) : null;
		}
	}
}
