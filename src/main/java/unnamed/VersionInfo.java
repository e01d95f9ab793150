/*
 * Reads a version check response: on a successful status it takes the version name, comment and
 * download URL, leaving each empty when absent. A missing StatusInfo block counts as success.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

/**
 * 当前版本信息
 */
public final class VersionInfo {
	public StatusInfo status;
	public String versionName = "";
	public String comment = "";
	public String downUrl = "";

	public VersionInfo(JSONObject obj) throws JSONException {
		if (obj.has("StatusInfo"))
			this.status = new StatusInfo(obj.getJSONObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		if (this.status.success) {

			this.versionName = obj.has("VersionName") ? obj.getString("VersionName") : "";
			this.comment = obj.has("Comment") ? obj.getString("Comment") : "";
			this.downUrl = obj.has("DownURL") ? obj.getString("DownURL") : "";
		}
	}
}
