package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

public final class ThemePage implements Serializable {
	private static final long serialVersionUID = 6559607091849027193L;

	public ThemeColors colorSchema;

	public int bgColor;
	
	public String bgImg;
	
	public String orgHtml;
	
	public ArrayList items = new ArrayList();
    
	public StatusInfo statusInfo;
    
    
    public ThemePage(final JsonWrapper wrapper) throws JsonException {
            
		if (wrapper != null) {
			colorSchema = new ThemeColors(wrapper.has("ColorSchema") ? wrapper.getObject("ColorSchema") : null);
            
			bgColor = wrapper.has("BGColor") ? Color.parseColor("#" + wrapper.getString("BGColor")) : 0;
            
			bgImg = wrapper.has("BGIMG") ? wrapper.getString("BGIMG") : "";
            
			orgHtml = wrapper.has("OrgHtml") ? wrapper.getString("OrgHtml") : "";
                
			statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getObject("StatusInfo") : null);
			if (wrapper.has("ModuleItems")) {
				JsonArrayWrapper itemArray = wrapper.getArray("ModuleItems");
				
				for (int i = 0, len = itemArray.items.size(); i < len; ++i) {
					items.add(new ModuleEntry(itemArray.getObject(i)));
				}
			}
		}
	}
}
