/*
 * Describes one form field parsed from JSON: its labels, type, default value and text validation
 * settings. It also holds the selectable options read from SItems, each as an OptionEntry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class FormItem implements Serializable {
	private static final long serialVersionUID = -2410463729063083607L;
	public String id = "";
	public String description = "";
	public String hint = "";
	public String type = "";
	public String defaultValue = "";
	public String catalogId = "";
	public String attachCataId = "";
	/**
	 * Starts as false, but the JSON constructor sets it to true when TextAllowEmpty is absent, so
	 * a parsed field allows empty text by default.
	 */
	public boolean textAllowEmpty = false;
	public int textMaxLength = 0;
	public String textReg = "";
	public String textRegHint = "";
	public int inputType = 0;

	public ArrayList items = new ArrayList();

	/**
	 * Every key is optional and falls back to an empty string, 0 or true. A key that is present
	 * with the wrong type throws JSONException and aborts the whole item.
	 */
	public FormItem(JSONObject json) throws JSONException {
		this.id = (json.has("ID") ? json.getString("ID") : "");
		this.description = (json.has("Description") ? json.getString("Description") : "");
		this.hint = (json.has("Hint") ? json.getString("Hint") : "");
		this.type = (json.has("TYPE") ? json.getString("TYPE") : "");
		this.defaultValue = (json.has("DefaultValue") ? json.getString("DefaultValue") : "");
		this.catalogId = (json.has("CataLogID") ? json.getString("CataLogID") : "");
		this.attachCataId = (json.has("AttachCataID") ? json.getString("AttachCataID") : "");
		this.textAllowEmpty = (json.has("TextAllowEmpty") ? json.getBoolean("TextAllowEmpty")
				: true);
		this.textMaxLength = (json.has("TextMaxLength") ? json.getInt("TextMaxLength") : 0);
		this.textReg = (json.has("TextReg") ? json.getString("TextReg") : "");
		this.textRegHint = (json.has("TextRegHint") ? json.getString("TextRegHint") : "");
		this.inputType = (json.has("InputType") ? json.getInt("InputType") : 0);
		// Options keep the order of the array, and without SItems the list stays empty.
		if (json.has("SItems")) {
			JSONArray itemsArray = json.getJSONArray("SItems");
			int counter = itemsArray.length();
			for (int i = 0; i < counter; i++) {
				JSONObject itemObj = itemsArray.getJSONObject(i);
				this.items.add(new OptionEntry(itemObj));
			}
		}
	}
}
