/*
 * Parses the home screen reply. The status and the web options are always read. When the status
 * reports success, it also reads the layout flags, the HTML text, an optional module page and
 * advertisement, the ZoneInfo list from Items and the menu actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class HomeInfo implements Serializable {
	private static final long serialVersionUID = 3222088428522365859L;
	public String orgHtml = "";
	public int uiControl = 0;
	/**
	 * Boxed and non-null from the start, and set from HideAccount only when the status reports
	 * success.
	 */
	public Boolean hideAccount = Boolean.valueOf(false);
	public ArrayList items;
	public ArrayList menuActionItems;
	private StatusInfo pageStatus;
	public WebOptions webModeInfo;
	public ThemePage modulePage;
	public AdvInfo advInfo;

	/**
	 * Both lists exist before parsing starts, so they are empty on failure. webModeInfo is built
	 * even when the status fails, and is given null when WebModeInfo is absent.
	 */
	public HomeInfo(JSONObject json) throws JSONException {
		Boolean.valueOf(false);
		Boolean.valueOf(false);
		Boolean.valueOf(false);
		Boolean.valueOf(false);
		Boolean.valueOf(false);
		this.items = new ArrayList();
		this.items = new ArrayList();
		this.menuActionItems = new ArrayList();
		this.pageStatus = new StatusInfo(
				json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		this.webModeInfo = new WebOptions(
				json.has("WebModeInfo") ? json.getJSONObject("WebModeInfo") : null);
		if (this.pageStatus.success) {
			// page info and the remaining hide flags are parsed but not kept
			new PageInfo(
					json.has("PageInfo") ? json.getJSONObject("PageInfo") : null);
			// uiControl keeps 0 when the status fails or the key is absent.
			this.uiControl = (json.has("UIControl") ? json.getInt("UIControl") : 0);

			this.hideAccount = (json.has("HideAccount") ? json.getBoolean("HideAccount")
					: false);
			// The results are dropped, yet each key that is present is still read, so a value that
			// is not a boolean throws JSONException.
			Boolean.valueOf(json.has("HideMore") ? json
					.getBoolean("HideMore") : false);
			Boolean.valueOf(json.has("HideNew") ? json.getBoolean("HideNew")
					: false);
			Boolean.valueOf(json.has("HideDZ") ? json.getBoolean("HideDZ")
					: false);
			Boolean.valueOf(json.has("HideOption") ? json
					.getBoolean("HideOption") : false);
			Boolean.valueOf(json.has("HideFeedBack") ? json
					.getBoolean("HideFeedBack") : false);
			if (json.has("MoreURL")) {
				json.getString("MoreURL");
			}
			this.orgHtml = (json.has("OrgHTML") ? json.getString("OrgHTML") : "");
			// modulePage and advInfo are null when their keys are absent, so callers must check
			// them before use.
			this.modulePage = (json.has("ModulePage") ? new ThemePage(
					json.getJSONObject("ModulePage")) : null);
			this.advInfo = (json.has("AdvInfo") ? new AdvInfo(json.getJSONObject("AdvInfo"))
					: null);
			int i;
			// Zones and menu actions keep the order of their arrays.
			if (json.has("Items")) {
				JSONArray jsonArray = json.getJSONArray("Items");
				int arrayCounter = jsonArray.length();
				for (i = 0; i < arrayCounter; i++) {
					ZoneInfo zone = new ZoneInfo(jsonArray.getJSONObject(i));
					this.items.add(zone);
				}
			}
			if (json.has("MenuActionItems")) {
				JSONArray actionItemsArray = json.getJSONArray("MenuActionItems");
				int counter = actionItemsArray.length();

				for (i = 0; i < counter; i++)
					this.menuActionItems.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
			}
		}
	}
}
