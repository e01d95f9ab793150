package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ModuleEntry implements Serializable {
	private static final long serialVersionUID = 3056726493455503183L;

	public int moduleId;
	
	public StyleInfo moduleStyle;
	
	public ArrayList<ContentCard> items = new ArrayList<ContentCard>();
	
	public ModuleEntry(final JsonWrapper wrapper) throws JsonException {

		if (wrapper != null) {
			if (wrapper.has("ModuleItemID")) {
				wrapper.getInt("ModuleItemID");
			}
			moduleId = wrapper.has("ModuleID") ? wrapper.getInt("ModuleID") : 0;
			moduleStyle = new StyleInfo(wrapper.has("ModuleStyle") ? wrapper.getObject("ModuleStyle") : null);
			
			if (wrapper.has("MItems")) {
				JsonArrayWrapper temp = wrapper.getArray("MItems");
				
				for (int i = 0, len = temp.items.size(); i < len; ++i) {
					items.add(new ContentCard(temp.getObject(i)));
				}
			}
		}
	}

}
