package unnamed;

/**
 * actioninfo.
 */
public final class ActionItemResult {
	private StatusInfo status;
	public ActionInfo actionItem = new ActionInfo();

	public ActionItemResult(JsonWrapper object) throws JsonException {
		if (object.has("StatusInfo"))
			this.status = new StatusInfo(object.getObject("StatusInfo"));
		else
			this.status = new StatusInfo(null);

		if (this.status.success) {
			this.actionItem = new ActionInfo(object.getObject("ActionItem"));
		}
	}
}
