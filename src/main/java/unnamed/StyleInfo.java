/*
 * Parses a module's display style from JSON: layout integers such as column, alignment and icon
 * size, several type codes, a hide-text flag, and colors converted to ARGB ints. A null wrapper
 * leaves every field at its Java default of 0, false or null.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class StyleInfo implements Serializable {
	private static final long serialVersionUID = -3019045768968297044L;

	public int column;
	
	public int align;
	
	public int iconSize;
	
	public int scaleType;
	public int bgColorType;
	public int fontColorType;
	public int sFontColorType;

	public int bgColor;
	
	public int fontColor;
	
	public int sBgColor;
	
	public int sFontColor;
	public int borderType;
	public int borderRadiusType;
	public int borderColorType;

	public int borderBottomColorType;
	public int marginType;
	public int paddingType;
	
	public boolean hideTextType;
	
	public int borderColor;
	public int sBorderColor;
	
	/**
	 * Holds the ActionItem value as a plain string, not parsed into an ActionInfo.
	 */
	public String actionItem;
	
	public StyleInfo(final JSONObject wrapper) throws JSONException {
	
		if (wrapper != null) {
		
			// Absent integer keys default to 0.
			column = wrapper.has("Column") ? wrapper.getInt("Column") : 0;
			align = wrapper.has("Align") ? wrapper.getInt("Align") : 0;
			iconSize = wrapper.has("IconSize") ? wrapper.getInt("IconSize") : 0;
			scaleType = wrapper.has("ScaleType") ? wrapper.getInt("ScaleType") : 0;
			bgColorType = wrapper.has("BgColorType") ? wrapper.getInt("BgColorType") : 0;
			fontColorType = wrapper.has("FontColorType") ? wrapper.getInt("FontColorType") : 0;
			sFontColorType = wrapper.has("SFontColorType") ? wrapper.getInt("SFontColorType") : 0;
			borderBottomColorType = wrapper.has("BorderBottomColorType") ? wrapper.getInt("BorderBottomColorType") : 0;
			marginType = wrapper.has("MarginType") ? wrapper.getInt("MarginType") : 0;
			paddingType = wrapper.has("PaddingType") ? wrapper.getInt("PaddingType") : 0;
		
			hideTextType = wrapper.has("HideTextType") ? wrapper.getBoolean("HideTextType") : false;
			// HideBorderType is read and discarded.
			if (wrapper.has("HideBorderType")) {
				wrapper.getBoolean("HideBorderType");
			}
		
			// Colors arrive without a leading '#', so one is prepended before Color.parseColor;
			// "FF0000" becomes "#FF0000" and parses to 0xFFFF0000. An absent key gives 0, which is
			// fully transparent, and a malformed value throws the unchecked
			// IllegalArgumentException out of the constructor.
			bgColor = wrapper.has("BGColor") ? Color.parseColor("#" + wrapper.getString("BGColor")) : 0;
			fontColor = wrapper.has("FontColor") ? Color.parseColor("#" + wrapper.getString("FontColor")) : 0;
			sBgColor = wrapper.has("SBGColor") ? Color.parseColor("#" + wrapper.getString("SBGColor")) : 0;
			sFontColor = wrapper.has("SFontColor") ? Color.parseColor("#" + wrapper.getString("SFontColor")) : 0;
		
			borderType = wrapper.has("BorderType") ? wrapper.getInt("BorderType") : 0;
			borderRadiusType = wrapper.has("BorderRadiusType") ? wrapper.getInt("BorderRadiusType") : 0;
			borderColor = wrapper.has("BorderColor") ? Color.parseColor("#" + wrapper.getString("BorderColor")) : 0;
			sBorderColor = wrapper.has("SBorderColor") ? Color.parseColor("#" + wrapper.getString("SBorderColor")) : 0;
		
			borderColorType = wrapper.has("BorderColorType") ? wrapper.getInt("BorderColorType") : 0;
		
			actionItem = wrapper.has("ActionItem") ? wrapper.getString("ActionItem") : "";
		}
	}
}
