/*
 * Parses an update check: on success it reads the new last ID, new count, new content and the two
 * integers zhuiType and zhuiId.
 */
package unnamed;

import org.json.JSONObject;
import org.json.JSONException;

public final class UpdateResult {
        
    public String newLastId = "";
        
    public String newContent  = "";
        
    public int zhuiType = 0;
        
    public int zhuiId = 0;
        
    public int newCount = 0;
    
    public StatusInfo statusInfo;
    
    public UpdateResult(final JSONObject wrapper) throws JSONException {
        // Unlike the other parsers, StatusInfo is required here: getJSONObject throws
        // JSONException when the key is absent.
        statusInfo = new StatusInfo(wrapper.getJSONObject("StatusInfo"));
        
        if (statusInfo.success) {
            // A missing NewLastID becomes "0" here, while a failed status leaves the field's
            // initial empty string.
            newLastId = wrapper.has("NewLastID") ? wrapper.getString("NewLastID") : "0";
            newCount = wrapper.has("NewCount") ? wrapper.getInt("NewCount") : 0;
            newContent = wrapper.has("NewContent") ? wrapper.getString("NewContent") : "";
            zhuiType = wrapper.has("ZhuiType") ? wrapper.getInt("ZhuiType") : 0;
            zhuiId = wrapper.has("ZhuiID") ? wrapper.getInt("ZhuiID") : 0;
        }
    }
}
