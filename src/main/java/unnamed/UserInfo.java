/*
 * Parses a user profile from JSON into public fields. Strings default to empty, gender to false,
 * and the FriendItem, FollowerItem, TweetItem and ActionItem objects to null when their keys are
 * absent. Each present stat object is parsed by UserStat and each present action by ActionInfo. A
 * null object keeps every default. A wrongly typed value throws JSONException out of the
 * constructor.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class UserInfo implements Serializable {
	private static final long serialVersionUID = -7676044346071075974L;

	// Members
	public String nick = "";
	public String profileImage = "";
	public String profileImageBig = "";
	public boolean gender = false;
	public String location = "";
	public String description = "";
	public UserStat friendItem = null;
	public UserStat followerItem = null;
	public UserStat tweetItem = null;
	public ActionInfo actionItem;

	// Constructor
	public UserInfo(JSONObject json) throws JSONException {
		if (json != null) {
			this.nick = json.has("Nick") ? json.getString("Nick") : "";
			profileImage = json.has("Profile_Image") ? json.getString("Profile_Image") : "";
			profileImageBig = json.has("Profile_Image_Big") ? json.getString("Profile_Image_Big") : "";
			// "Verified" and "Verified_Image" are read but not kept
			if (json.has("Verified")) {
				// The value is still type-checked: a non-boolean Verified makes getBoolean throw,
				// and with it the whole profile fails.
				json.getBoolean("Verified");
			}
			if (json.has("Verified_Image")) {
				json.getString("Verified_Image");
			}
			gender = json.has("Gender") ? json.getBoolean("Gender") : false;
			location = json.has("Location") ? json.getString("Location") : "";
			description = json.has("Description") ? json.getString("Description") : "";
			friendItem = json.has("FriendItem") ? new UserStat(json.getJSONObject("FriendItem")) : null;
			followerItem = json.has("FollowerItem") ? new UserStat(json.getJSONObject("FollowerItem")) : null;
			tweetItem = json.has("TweetItem") ? new UserStat(json.getJSONObject("TweetItem")) : null;
			actionItem = json.has("ActionItem") ? new ActionInfo(json.getJSONObject("ActionItem")) : null;
		}
	}
}
