package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryItem implements Serializable {
	private static final long serialVersionUID = 2041295023390402073L;

	
	public String cataName = "";
	
	public String actionParam = "";
	
	public int actionType = 0;
	
	public  String img = "";
	
	public String imgUrl = "";
	
	public ArrayList actionItems = new ArrayList();
	
	public CategoryItem() {
	}
	
	public CategoryItem(final JsonWrapper wrapper) throws JsonException {
		actionParam = (wrapper.has("ActionParam") ? wrapper.getString("ActionParam") : "");
		cataName = (wrapper.has("CataName") ? wrapper.getString("CataName") : "");
		actionType = wrapper.has("ActionType") ? wrapper.getInt("ActionType") : 0;
		img = (wrapper.has("IMG") ? wrapper.getString("IMG") : "");
		imgUrl = (wrapper.has("ImgUrl") ? wrapper.getString("ImgUrl") : "");
		
		if (wrapper.has("ActionItems")) {
			JsonArrayWrapper temp = wrapper.getArray("ActionItems");
			
			for (int i = 0, len = temp.items.size(); i < len; ++i) {
				actionItems.add(new ActionInfo(temp.getObject(i)));
			}
		}
	}
}
