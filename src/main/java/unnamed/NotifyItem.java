package unnamed;

public final class NotifyItem {
    
    public int notifyId = 0;
    public String notifyTxt = "";
    public String downUrl = "";
    
    public NotifyItem(final JsonWrapper wrapper) throws JsonException {
        notifyId = wrapper.has("NotifyID") ? wrapper.getInt("NotifyID") : 0;
        notifyTxt = wrapper.has("NotifyTxt") ? wrapper.getString("NotifyTxt") : "";
        downUrl = wrapper.has("DownURL") ? wrapper.getString("DownURL") : "";
    }
    
}
