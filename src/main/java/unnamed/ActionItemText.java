package unnamed;

/**
 * actioninfo.
 */
public final class ActionItemText {
	private StatusInfo status;
	public ActionInfo actionItem = new ActionInfo();

	public ActionItemText(JsonWrapper object) throws JsonException {
		if (object.has("StatusInfo"))
			this.status = new StatusInfo(object.getObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		if (this.status.success) {
			String action = object.has("ActionItem") ? object.getString("ActionItem"): "";
			this.actionItem = new ActionInfo(action);
		}
	}
}
