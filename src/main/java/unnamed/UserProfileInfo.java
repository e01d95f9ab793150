package unnamed;

import java.io.Serializable;

/**
 * 用户信息
 */
public final class UserProfileInfo implements Serializable {
	private static final long serialVersionUID = -6044975563506455976L;

	public UserInfo user;
	public FriendshipInfo friendship;
	public FriendshipInfo directMessage;

	public UserProfileInfo(JsonWrapper obj) throws JsonException {
		if (obj != null) {
			this.user = obj.has("User") ? new UserInfo(obj.getObject("User")) : null;
			this.friendship = obj.has("Friendship") ? new FriendshipInfo(
					obj.getObject("Friendship")) : null;
			this.directMessage = obj.has("Direct_Message") ? new FriendshipInfo(
					obj.getObject("Direct_Message")) : null;
		}
	}

}
