/*
 * Parses a themed page: a ThemeColors schema, a background color and image, original HTML, a
 * status and a ModuleEntry for each entry of ModuleItems in order.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public final class ThemePage implements Serializable {
	private static final long serialVersionUID = 6559607091849027193L;

	public ThemeColors colorSchema;

	public int bgColor;
	
	public String bgImg;
	
	public String orgHtml;
	
	public ArrayList items = new ArrayList();
    
	public StatusInfo statusInfo;
    
    
    public ThemePage(final JSONObject wrapper) throws JSONException {
            
		// Unlike the other page parsers, modules are read whatever the status reports.
		if (wrapper != null) {
			// ThemeColors and StatusInfo are built even when their keys are absent, receiving
			// null.
			colorSchema = new ThemeColors(wrapper.has("ColorSchema") ? wrapper.getJSONObject("ColorSchema") : null);
            
			// A '#' is prepended to the hex string before Color.parseColor; an absent key gives 0.
			bgColor = wrapper.has("BGColor") ? Color.parseColor("#" + wrapper.getString("BGColor")) : 0;
            
			bgImg = wrapper.has("BGIMG") ? wrapper.getString("BGIMG") : "";
            
			orgHtml = wrapper.has("OrgHtml") ? wrapper.getString("OrgHtml") : "";
                
			statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getJSONObject("StatusInfo") : null);
			if (wrapper.has("ModuleItems")) {
				JSONArray itemArray = wrapper.getJSONArray("ModuleItems");
				
				for (int i = 0, len = itemArray.length(); i < len; ++i) {
					items.add(new ModuleEntry(itemArray.getJSONObject(i)));
				}
			}
		}
	}
}
