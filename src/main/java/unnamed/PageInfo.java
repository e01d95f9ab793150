/*
 * Holds the current page and page count from JSON, both defaulting to 1 when the key is absent or
 * the object is null.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class PageInfo implements Serializable {
	private static final long serialVersionUID = 2722672295755099435L;

	public int currentPage = 1;
	public int totalPages = 1;

	public PageInfo(JSONObject obj) throws JSONException {
		if (obj != null) {
			this.currentPage = obj.has("CurrentPage") ? obj
					.getInt("CurrentPage") : 1;
			this.totalPages = obj.has("TotalPages") ? obj.getInt("TotalPages")
					: 1;
			// These keys are still parsed, so a malformed value, such as a non-numeric PageSize or
			// a NextActionItem that is not an object, throws JSONException.
			if (obj.has("PageSize"))
				obj.getInt("PageSize");
			if (obj.has("TotalCounts"))
				obj.getInt("TotalCounts");
			if (obj.has("NextActionItem"))
				new ActionInfo(obj.getJSONObject("NextActionItem"));
			if (obj.has("PrevActionItem"))
				new ActionInfo(obj.getJSONObject("PrevActionItem"));

		} else {
			this.currentPage = 1;
			this.totalPages = 1;
		}
	}

}
