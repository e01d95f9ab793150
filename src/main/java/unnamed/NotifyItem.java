/*
 * Holds one notification's ID, text and download URL, using 0 or an empty string for absent keys;
 * the wrapper must be non-null.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class NotifyItem {
    
    public int notifyId = 0;
    public String notifyTxt = "";
    public String downUrl = "";
    
    public NotifyItem(final JSONObject wrapper) throws JSONException {
        notifyId = wrapper.has("NotifyID") ? wrapper.getInt("NotifyID") : 0;
        notifyTxt = wrapper.has("NotifyTxt") ? wrapper.getString("NotifyTxt") : "";
        downUrl = wrapper.has("DownURL") ? wrapper.getString("DownURL") : "";
    }
    
}
