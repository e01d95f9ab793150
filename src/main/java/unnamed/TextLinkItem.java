/*
 * Holds one text link entry from a JSON object with upper-case keys: type, text, URL, image URL,
 * navigation ID, two colors as raw strings, and bold and div flags.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class TextLinkItem implements Serializable {
	private static final long serialVersionUID = -9007244809356110412L;

	public int type = 0;
	public String txt = "";
	public String url = "";
	public String imgUrl = "";
	public int navId = 0;
	/**
	 * Kept as the raw string; no color parsing happens here, unlike in StyleInfo.
	 */
	public String foreColor = "";
	public String bgColor = "";
	public boolean strong = false;
	public boolean isDiv = false;
	
	/**
	 * Absent keys fall back to 0, empty strings or false; the wrapper must be non-null because has
	 * is called on it directly.
	 */
	public TextLinkItem(final JSONObject wrapper) throws JSONException {
	
		type = wrapper.has("TYPE") ? wrapper.getInt("TYPE") : 0;
		txt = wrapper.has("TXT") ? wrapper.getString("TXT") : "";
		url = wrapper.has("URL") ? wrapper.getString("URL") : "";
		imgUrl = wrapper.has("IMGURL") ? wrapper.getString("IMGURL") : "";
		navId = wrapper.has("NAVID") ? wrapper.getInt("NAVID") : 0;
		foreColor = wrapper.has("FORECOLOR") ? wrapper.getString("FORECOLOR") : "";
		bgColor = wrapper.has("BGCOLOR") ? wrapper.getString("BGCOLOR") : "";
		strong = wrapper.has("STRONG") ? wrapper.getBoolean("STRONG") : false;
		isDiv = wrapper.has("ISDIV") ? wrapper.getBoolean("ISDIV") : false;
	}
}
