/*
 * Reads server theme colours. Each hex string is prefixed with # and parsed by Color.parseColor
 * into a packed ARGB int, and a missing key leaves that colour at 0.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ThemeColors implements Serializable {//服务端主题色set值
	private static final long serialVersionUID = 128739155235852497L;
	public int darkBg=0;//深色背景色
	public int darkBg2=0;//深色背景色2
	public int lightBg=0;//浅色背景色
	public int lightBg2=0;//浅色背景色2
	public int darkBorder=0;//深色边框色
	public int lightBorder=0;//浅色边框色
	/**
	 * A null object leaves all six colours at 0, which is fully transparent black.
	 */
	public ThemeColors(JSONObject json) throws JSONException {
		if(json != null){
			if(json.has("DarkGlobalBG")){
				Color.parseColor("#"+json.getString("DarkGlobalBG"));//深色背景色
			}
			if(json.has("LightGlobalBG")){
				Color.parseColor("#"+json.getString("LightGlobalBG"));//浅色背景色
			}
			// For example, DarkBG "FF0000" becomes #FF0000 and parses to 0xFFFF0000; an unparsable
			// string makes Color.parseColor throw IllegalArgumentException, which aborts the
			// constructor.
			darkBg=json.has("DarkBG") ? Color.parseColor("#"+json.getString("DarkBG")) : 0;//深色背景色
			darkBg2=json.has("DarkBG2") ? Color.parseColor("#"+json.getString("DarkBG2")) : 0;//深色背景色2
			lightBg=json.has("LightBG") ? Color.parseColor("#"+json.getString("LightBG")) : 0;//浅色背景色
			lightBg2=json.has("LightBG2") ? Color.parseColor("#"+json.getString("LightBG2")) : 0;//浅色背景色2
			if(json.has("DarkFont")){
				Color.parseColor("#"+json.getString("DarkFont"));//深色字体色
			}
			if(json.has("LightFont")){
				Color.parseColor("#"+json.getString("LightFont"));//浅色字体色
			}
			darkBorder=json.has("DarkBorder") ? Color.parseColor("#"+json.getString("DarkBorder")) : 0;//深色边框色
			lightBorder=json.has("LightBorder") ? Color.parseColor("#"+json.getString("LightBorder")) : 0;//浅色边框色
		}
	}	
}
