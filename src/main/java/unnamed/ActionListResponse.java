package unnamed;

import java.util.ArrayList;

public final class ActionListResponse {
	public ArrayList actionItems;
	public StatusInfo status;

	public ActionListResponse(JsonWrapper json) throws JsonException {
		this.actionItems = new ArrayList();
		this.status = new StatusInfo(
				json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		if (this.status.success && json.has("ActionItems")) {
			JsonArrayWrapper itemsArray = json.getArray("ActionItems");
			int counter = itemsArray.items.size();
			for (int i = 0; i < counter; i++) {
				JsonWrapper itemObject = itemsArray.getObject(i);
				ActionInfo actionItem = new ActionInfo(itemObject);
				this.actionItems.add(actionItem);
			}
		}
	}
}
