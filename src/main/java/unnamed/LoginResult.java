/*
 * Parses a login response; the credential fields are read only when the nested status reports
 * success, and otherwise they stay empty strings.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class LoginResult {
	public StatusInfo status;
	public String loginStr = "";
	public String userName = "";
	public String password = "";

	public LoginResult(JSONObject jobj) throws JSONException {
		// jobj must not be null; a missing StatusInfo key passes null to StatusInfo.
		status = new StatusInfo(jobj.has("StatusInfo") ? jobj.getJSONObject("StatusInfo") : null);
		if (status.success) {
			loginStr = jobj.has("LoginStr") ? jobj.getString("LoginStr") : "";
			userName = jobj.has("UserName") ? jobj.getString("UserName") : "";			
			password = jobj.has("PassWord") ? jobj.getString("PassWord") : "";
		}
	}
}
