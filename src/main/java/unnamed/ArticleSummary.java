/*
 * Holds an article's title, summary and add date from a JSON object; each missing key becomes an
 * empty string, while a null object leaves all three fields null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ArticleSummary implements Serializable {
	private static final long serialVersionUID = 6529695495804601853L;

	public String title;
	
	public String summary;
	
	public String addDate;
	
	public ArticleSummary(final JSONObject wrapper) throws JSONException {
			
		if (wrapper != null) {
			title = wrapper.has("Title") ? wrapper.getString("Title") : "";
			summary = wrapper.has("Summary") ? wrapper.getString("Summary") : "";
			addDate = wrapper.has("AddDate") ? wrapper.getString("AddDate") : "";
		}
	}
}
