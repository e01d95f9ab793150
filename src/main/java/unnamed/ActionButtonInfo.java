package unnamed;

import java.io.Serializable;

public final class ActionButtonInfo implements Serializable {
	private static final long serialVersionUID = -5983041444466761653L;

	public ButtonInfo buttonDetails;
	
	public ActionInfo actionItem = new ActionInfo();
	
	public ActionButtonInfo(final JsonWrapper wrapper) throws JsonException {
			
		if (wrapper != null) {
			buttonDetails = wrapper.has("ButtonDetails") ? new ButtonInfo(wrapper.getObject("ButtonDetails")) : null;
			actionItem = wrapper.has("ActionItem") ? new ActionInfo(wrapper.getObject("ActionItem")) : null;
		}
	}
}
