package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemListInfo implements Serializable {
	private static final long serialVersionUID = 2030016682781373068L;

	public ArrayList items = new ArrayList();
	
	public ActionInfo more;
	
	public ItemListInfo() {
	}
	
	public ItemListInfo(final JsonWrapper wrapper) throws JsonException {
            
		if (wrapper != null) {
			if (wrapper.has("Items")) {
				final JsonArrayWrapper temp = wrapper.getArray("Items");
				for (int i = 0, l = temp.items.size(); i < l; ++i) {
					items.add(new Tweet(temp.getObject(i)));
				}
			}
			
			more = wrapper.has("More") ? new ActionInfo(wrapper.getObject("More")) : null;
		}
	}
}
