/*
 * Combines a user with two FriendshipInfo entries, one for the friendship relation and one for
 * direct messaging, each parsed from its own key and null when absent or when obj is null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * 用户信息
 */
public final class UserProfileInfo implements Serializable {
	private static final long serialVersionUID = -6044975563506455976L;

	public UserInfo user;
	public FriendshipInfo friendship;
	public FriendshipInfo directMessage;

	public UserProfileInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.user = obj.has("User") ? new UserInfo(obj.getJSONObject("User")) : null;
			this.friendship = obj.has("Friendship") ? new FriendshipInfo(
					obj.getJSONObject("Friendship")) : null;
			this.directMessage = obj.has("Direct_Message") ? new FriendshipInfo(
					obj.getJSONObject("Direct_Message")) : null;
		}
	}

}
