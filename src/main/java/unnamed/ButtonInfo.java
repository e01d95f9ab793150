/*
 * Holds the display state of one button read from a server JSON object; each field keeps its
 * default when the object is null or the key is absent.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class ButtonInfo implements Serializable {
	private static final long serialVersionUID = -8089969175022214985L;
	public boolean showable = false;//是否向前端提供有效按钮
	public boolean disable = false;//按钮被点击后的样式变化
	public int colorType = 0;//按钮颜色（0默认样式）
	public String buttonText = "";//按钮上显示的文字
	/**
	 * A key that is present but holds a value of the wrong type still makes the getter throw
	 * JSONException.
	 */
	public ButtonInfo(JSONObject jobj) throws JSONException {
		if(jobj != null){
			showable=jobj.has("Showable") ? jobj.getBoolean("Showable") : false;
			disable=jobj.has("Disable") ? jobj.getBoolean("Disable") : false;
			colorType=jobj.has("ColorType") ? jobj.getInt("ColorType") : 0;
			buttonText=jobj.has("ButtonText") ? jobj.getString("ButtonText") : "";
		}
	}
}
