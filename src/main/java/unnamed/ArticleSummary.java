package unnamed;

import java.io.Serializable;

public final class ArticleSummary implements Serializable {
	private static final long serialVersionUID = 6529695495804601853L;

	public String title;
	
	public String summary;
	
	public String addDate;
	
	public ArticleSummary(final JsonWrapper wrapper) throws JsonException {
			
		if (wrapper != null) {
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
			summary = wrapper.has("Summary") ? wrapper.getString("Summary") : "";
			addDate = wrapper.has("AddDate") ? wrapper.getString("AddDate") : "";
		}
	}
}
