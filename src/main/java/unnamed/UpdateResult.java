package unnamed;

public final class UpdateResult {
        
    public String newLastId = "";
        
    public String newContent  = "";
        
    public int zhuiType = 0;
        
    public int zhuiId = 0;
        
    public int newCount = 0;
    
    public StatusInfo statusInfo;
    
    public UpdateResult(final JsonWrapper wrapper) throws JsonException {
        statusInfo = new StatusInfo(wrapper.getObject("StatusInfo"));
        
        if (statusInfo.success) {
            newLastId = wrapper.has("NewLastID") ? wrapper.getString("NewLastID") : "0";
            newCount = wrapper.has("NewCount") ? wrapper.getInt("NewCount") : 0;
            newContent = wrapper.has("NewContent") ? wrapper.getString("NewContent") : "";
            zhuiType = wrapper.has("ZhuiType") ? wrapper.getInt("ZhuiType") : 0;
            zhuiId = wrapper.has("ZhuiID") ? wrapper.getInt("ZhuiID") : 0;
        }
    }
}
