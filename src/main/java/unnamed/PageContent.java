package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageContent implements Serializable {
	private static final long serialVersionUID = 1742535041899523091L;
	
	public String title = "";
	public ArrayList actionItems = new ArrayList();
	private ArrayList cacheActionItems = new ArrayList();
	
	public ArrayList lItems = new ArrayList();
	public ArrayList cItems = new ArrayList();
	
	
	public StatusInfo statusInfo;
	public PageInfo pageInfo;

	public PageContent() {
		
	}
	
	public PageContent(final JsonWrapper wrapper) throws JsonException {
		statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getObject("StatusInfo") : null);

		if (statusInfo.success) {			
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
		
			if (wrapper.has("HasBack")) {
				wrapper.getBoolean("HasBack");
			}
			if (wrapper.has("BackParam")) {
				wrapper.getString("BackParam");
			}
			if (wrapper.has("Comment")) {
				wrapper.getString("Comment");
			}
			pageInfo = new PageInfo(wrapper.has("PageInfo") ? wrapper.getObject("PageInfo") : null);

			if (wrapper.has("ActionItems")) {
			
				JsonArrayWrapper itemArray = wrapper.getArray("ActionItems");
				
				for (int i = 0, l = itemArray.items.size(); i < l; ++i) {
					actionItems.add(new ActionInfo(itemArray.getObject(i)));
				}
			}
			if (wrapper.has("CacheActionItems")) {

				JsonArrayWrapper itemArray = wrapper.getArray("CacheActionItems");

				for (int i = 0, l = itemArray.items.size(); i < l; ++i) {
					cacheActionItems.add(new ActionInfo(itemArray.getObject(i)));
				}
			}
			
			if (wrapper.has("LItems")) {
				JsonArrayWrapper itemArray = wrapper.getArray("LItems");
				
				for (int i = 0, len = itemArray.items.size(); i < len; ++i) {
					CategoryItem item = new CategoryItem(itemArray.getObject(i));
					lItems.add(item);
				}
			}
			
			if (wrapper.has("CItems")) {
				JsonArrayWrapper itemArray = wrapper.getArray("CItems");
				
				for (int i = 0, len = itemArray.items.size(); i < len; ++i) {
					NewsItem item = new NewsItem(itemArray.getObject(i));
					cItems.add(item);
				}
			}
		}
	}
}
