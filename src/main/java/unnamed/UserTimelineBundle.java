/*
 * Pairs a user profile with a timeline page; each part is null when its key is absent, and both
 * stay null when obj is null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * 用户资料与微文时间线.
 */
public final class UserTimelineBundle implements Serializable {
	private static final long serialVersionUID = -9074468938787896112L;

	public UserProfileInfo userProfile = null;
	public TweetPage timeline = null;

	public UserTimelineBundle(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.userProfile = obj.has("UserProfile") ? new UserProfileInfo(obj.getJSONObject("UserProfile")) : null;
			this.timeline = obj.has("Timeline") ? new TweetPage(obj.getJSONObject("Timeline")) : null;
		}
	}
}
