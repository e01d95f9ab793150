package unnamed;

public final class RedirectResult {
    public StatusInfo statusInfo;
    
    public RedirectResult(final JsonWrapper wrapper) throws JsonException {
        statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getObject("StatusInfo") : null);
        
        if (statusInfo.success) {
            if (wrapper.has("URL")) {
                wrapper.getString("URL");
            }                
        }
    }
}
