/*
 * Parses a form screen reply. The status is always read; only when it reports success are the
 * title, form type, URL, description, the two action lists and the FormItem fields read as well.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class FormPage implements Serializable {
	private static final long serialVersionUID = 9051148197411893386L;
	public StatusInfo status;
	public ArrayList actions;
	/**
	 * Filled from CacheActionItems in the same way that actions is filled from ActionItems.
	 */
	private ArrayList cacheActions;
	public String title;
	public int formType;
	public ArrayList items;
	public String url;
	public String description;

	/**
	 * All three lists are created before the status check, so on failure they are empty rather
	 * than null, while title, url and description stay null.
	 */
	public FormPage(JSONObject json) throws JSONException {
		this.actions = new ArrayList();
		this.cacheActions = new ArrayList();
		this.items = new ArrayList();
		this.status = new StatusInfo(
				json.has("StatusInfo") ? json.getJSONObject("StatusInfo") : null);
		if (this.status.success) {
			this.title = (json.has("Title") ? json.getString("Title") : "");
			this.formType = (json.has("FormType") ? json.getInt("FormType") : 0);
			// Comment is read but not kept, and a value that is not a string still throws
			// JSONException.
			if (json.has("Comment")) {
				json.getString("Comment");
			}
			this.url = (json.has("URL") ? json.getString("URL") : "");
			this.description = (json.has("Description") ? json.getString("Description") : "");
			// One index variable serves all three loops, and each loop resets it to zero.
			int i;
			if (json.has("ActionItems")) {
				JSONArray actionItemsArray = json.getJSONArray("ActionItems");
				int counter = actionItemsArray.length();

				for (i = 0; i < counter; i++) {
					this.actions.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
				}
			}
			if (json.has("CacheActionItems")) {
				JSONArray actionItemsArray = json.getJSONArray("CacheActionItems");
				int counter = actionItemsArray.length();

				for (i = 0; i < counter; i++) {
					this.cacheActions.add(new ActionInfo(actionItemsArray.getJSONObject(i)));
				}
			}
			if (json.has("Items")) {
				JSONArray itemsArray = json.getJSONArray("Items");
				int counter = itemsArray.length();
				for (i = 0; i < counter; i++) {
					this.items.add(new FormItem(itemsArray.getJSONObject(i)));
				}
			}
		}
	}
}
