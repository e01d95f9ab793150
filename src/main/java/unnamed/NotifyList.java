/*
 * Parses a notification list: the status is read first and, only on success, each entry of Items
 * becomes a NotifyItem in array order.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class NotifyList {
    
    public ArrayList items = new ArrayList();
    
    private StatusInfo statusInfo;
    
   
    public NotifyList(final JSONObject wrapper) throws JSONException {
        statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);
        
        if(statusInfo.success) {
            // PageInfo and NewLastID are parsed but discarded, so their only effect is a
            // JSONException on a malformed value.
            new PageInfo(wrapper.has("PageInfo") ? wrapper.getJSONObject("PageInfo") : null);
            
            if (wrapper.has("NewLastID")) {
                wrapper.getInt("NewLastID");
            }
            
            if (wrapper.has("Items")) {
                JSONArray itemArray = wrapper.getJSONArray("Items");
                
                for (int i = 0, len = itemArray.length(); i < len; ++i) {
                    items.add(new NotifyItem(itemArray.getJSONObject(i)));
                }
            }
        }
    }
}
