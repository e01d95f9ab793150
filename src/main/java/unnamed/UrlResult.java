package unnamed;

public final class UrlResult {
    public Boolean enabled;
    public String title;
    public String subtitle;
    public UrlActionType type;
    public String remark;
    public Boolean selected;

    public UrlResult() {
        enabled = false;
        title = "";
        subtitle = "";
        type = UrlActionType.OTHER;
        remark = "";
        selected = false;
    }
}
