/*
 * Holds a button description and its action parsed from a JSON object; a null object leaves the
 * initial values in place, while a present object sets each field to null when its key is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ActionButtonInfo implements Serializable {
	private static final long serialVersionUID = -5983041444466761653L;

	public ButtonInfo buttonDetails;
	
	public ActionInfo actionItem = new ActionInfo();
	
	public ActionButtonInfo(final JSONObject wrapper) throws JSONException {
			
		if (wrapper != null) {
			buttonDetails = wrapper.has("ButtonDetails") ? new ButtonInfo(wrapper.getJSONObject("ButtonDetails")) : null;
			actionItem = wrapper.has("ActionItem") ? new ActionInfo(wrapper.getJSONObject("ActionItem")) : null;
		}
	}
}
