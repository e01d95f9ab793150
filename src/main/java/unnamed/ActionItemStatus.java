package unnamed;

public final class ActionItemStatus {
	public StatusInfo status;
	public ActionInfo actionItem;

	public ActionItemStatus(JsonWrapper obj) throws JsonException{
		if (obj.has("StatusInfo"))
			this.status = new StatusInfo(obj.getObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);
		if (status.success) {
			this.actionItem = obj.has("ActionItem") ? new ActionInfo(obj.getObject("ActionItem")) : null;
		}

	}

}
