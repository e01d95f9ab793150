/*
 * Parses a status and, on success, reads URL without storing it, so only statusInfo is exposed;
 * the wrapper must be non-null.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class RedirectResult {
    public StatusInfo statusInfo;
    
    public RedirectResult(final JSONObject wrapper) throws JSONException {
        statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);
        
        if (statusInfo.success) {
            if (wrapper.has("URL")) {
                wrapper.getString("URL");
            }                
        }
    }
}
