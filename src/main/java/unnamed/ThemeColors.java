package unnamed;

import android.graphics.Color;

import java.io.Serializable;

public final class ThemeColors implements Serializable {//服务端主题色set值
	private static final long serialVersionUID = 128739155235852497L;
	public int darkBg=0;//深色背景色
	public int darkBg2=0;//深色背景色2
	public int lightBg=0;//浅色背景色
	public int lightBg2=0;//浅色背景色2
	public int darkBorder=0;//深色边框色
	public int lightBorder=0;//浅色边框色
	public ThemeColors(JsonWrapper jobj) throws JsonException {
		if(jobj != null){
			if(jobj.has("DarkGlobalBG")){
				Color.parseColor("#"+jobj.getString("DarkGlobalBG"));//深色背景色
			}
			if(jobj.has("LightGlobalBG")){
				Color.parseColor("#"+jobj.getString("LightGlobalBG"));//浅色背景色
			}
			darkBg=jobj.has("DarkBG") ? Color.parseColor("#"+jobj.getString("DarkBG")) : 0;//深色背景色
			darkBg2=jobj.has("DarkBG2") ? Color.parseColor("#"+jobj.getString("DarkBG2")) : 0;//深色背景色2
			lightBg=jobj.has("LightBG") ? Color.parseColor("#"+jobj.getString("LightBG")) : 0;//浅色背景色
			lightBg2=jobj.has("LightBG2") ? Color.parseColor("#"+jobj.getString("LightBG2")) : 0;//浅色背景色2
			if(jobj.has("DarkFont")){
				Color.parseColor("#"+jobj.getString("DarkFont"));//深色字体色
			}
			if(jobj.has("LightFont")){
				Color.parseColor("#"+jobj.getString("LightFont"));//浅色字体色
			}
			darkBorder=jobj.has("DarkBorder") ? Color.parseColor("#"+jobj.getString("DarkBorder")) : 0;//深色边框色
			lightBorder=jobj.has("LightBorder") ? Color.parseColor("#"+jobj.getString("LightBorder")) : 0;//浅色边框色
		}
	}	
}
