/*
 * Plain holder of result fields with no behavior. The constructor gives every field a non-null
 * default (empty strings, false flags and type OTHER), so readers need no null checks unless a
 * caller assigns null.
 */
package unnamed;

public final class UrlResult {
    public Boolean enabled;
    public String title;
    public String subtitle;
    public UrlActionType type;
    public String remark;
    public Boolean selected;
    public String value;
    public String url;
    public String target;
    public Boolean shouldOverride;
    public Boolean unhandled;

    public UrlResult() {
        enabled = false;
        title = "";
        subtitle = "";
        type = UrlActionType.OTHER;
        remark = "";
        selected = false;
        value = "";
        url = "";
        target = "";
        shouldOverride = false;
        unhandled = false;
    }
}
