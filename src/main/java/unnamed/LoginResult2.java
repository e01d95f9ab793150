/*
 * Reads the login string only when the parsed status reports success, otherwise loginStr stays
 * empty; the wrapper must be non-null.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class LoginResult2 {

	public StatusInfo statusInfo;
	
	public String loginStr = "";
	
	public LoginResult2(final JSONObject wrapper) throws JSONException {
		statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);

		if (statusInfo.success) {
			loginStr = wrapper.has("LoginStr") ? wrapper.getString("LoginStr") : "";
		}
	}
}
