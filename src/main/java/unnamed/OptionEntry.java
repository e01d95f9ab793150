package unnamed;

import java.io.Serializable;

public final class OptionEntry implements Serializable {
	private static final long serialVersionUID = 1363894075827118115L;
	public String text;
	public String value;

	public OptionEntry(JsonWrapper json) throws JsonException {
		this.text = (json.has("Text") ? json.getString("Text") : "");
		this.value = (json.has("Value") ? json.getString("Value") : "");
	}
}
