package unnamed;

import java.util.ArrayList;

public final class NotifyList {
    
    public ArrayList items = new ArrayList();
    
    private StatusInfo statusInfo;
    
   
    public NotifyList(final JsonWrapper wrapper) throws JsonException {
        statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getObject("StatusInfo") : null);
        
        if(statusInfo.success) {
            new PageInfo(wrapper.has("PageInfo") ? wrapper.getObject("PageInfo") : null);
            
            if (wrapper.has("NewLastID")) {
                wrapper.getInt("NewLastID");
            }
            
            if (wrapper.has("Items")) {
                JsonArrayWrapper itemArray = wrapper.getArray("Items");
                
                for (int i = 0, len = itemArray.items.size(); i < len; ++i) {
                    items.add(new NotifyItem(itemArray.getObject(i)));
                }
            }
        }
    }
}
