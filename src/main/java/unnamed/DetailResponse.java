/*
 * Parses a detail response into status, page info and a CardObject, each built only when its key
 * is present and left null otherwise; the no-argument constructor and a null wrapper leave all
 * three null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class DetailResponse implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;

	public StatusInfo statusInfo;

	public PageInfo pageInfo;
	
	public CardObject cObject;
	
	public DetailResponse() {
	}

	public DetailResponse(final JSONObject wrapper) throws JSONException {
            
		if (wrapper != null) {
			statusInfo = wrapper.has("StatusInfo") ? new StatusInfo(wrapper.getJSONObject("StatusInfo")) : null;
			pageInfo = wrapper.has("PageInfo") ? new PageInfo(wrapper.getJSONObject("PageInfo")) : null;
			cObject = wrapper.has("CObject") ? new CardObject(wrapper.getJSONObject("CObject")) : null;
		}
	}
}
