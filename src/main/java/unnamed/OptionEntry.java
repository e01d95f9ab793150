/*
 * Holds one selectable option, a display text and its value, read from Text and Value with empty
 * strings for missing keys.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class OptionEntry implements Serializable {
	private static final long serialVersionUID = 1363894075827118115L;
	public String text;
	public String value;

	public OptionEntry(JSONObject json) throws JSONException {
		this.text = (json.has("Text") ? json.getString("Text") : "");
		this.value = (json.has("Value") ? json.getString("Value") : "");
	}
}
