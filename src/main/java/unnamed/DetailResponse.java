package unnamed;

import java.io.Serializable;

public final class DetailResponse implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;

	public StatusInfo statusInfo;

	public PageInfo pageInfo;
	
	public CardObject cObject;
	
	public DetailResponse() {
	}

	public DetailResponse(final JsonWrapper wrapper) throws JsonException {
            
		if (wrapper != null) {
			statusInfo = wrapper.has("StatusInfo") ? new StatusInfo(wrapper.getObject("StatusInfo")) : null;
			pageInfo = wrapper.has("PageInfo") ? new PageInfo(wrapper.getObject("PageInfo")) : null;
			cObject = wrapper.has("CObject") ? new CardObject(wrapper.getObject("CObject")) : null;
		}
	}
}
