package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class OptionListResponse implements Serializable {
	private static final long serialVersionUID = 2003448255134073091L;
	public StatusInfo status;
	public ArrayList items;

	public OptionListResponse(JsonWrapper json) throws JsonException {
		this.items = new ArrayList();
		this.status = new StatusInfo(
				json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		if (this.status.success && json.has("Items")) {
			JsonArrayWrapper itemArray = json.getArray("Items");
			int count = itemArray.items.size();
			for (int i = 0; i < count; i++) {
				JsonWrapper itemObject = itemArray.getObject(i);
				OptionEntry entry = new OptionEntry(itemObject);
				this.items.add(entry);
			}
		}
	}
}
