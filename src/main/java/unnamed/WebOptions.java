/*
 * Holds the display settings for a web page: mode, URI, orientation locks, and full-screen,
 * toolbar and fixed-title flags.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * webview信息.
 */
public final class WebOptions implements Serializable {
	private static final long serialVersionUID = -4242559136599930270L;

	public int webMode=0;
	public String uri="";
	public boolean fullScreen=false;
	public boolean fixLandscape=false;
	public boolean fixPortrait=false;
	public boolean showToolBar=false;
	public boolean fixedTitle=false;

	public WebOptions() {
		
	}
	
	public WebOptions(JSONObject obj) throws JSONException {
		if(obj!=null){
			// Every key except FixedTitle is required, and a missing one throws JSONException; the
			// landscape key is spelled "FixLanscape" in the JSON.
			this.webMode = obj.getInt("WebMode");
			this.uri = obj.getString("URI");
			this.fullScreen = obj.getBoolean("FullScreen");
			this.fixLandscape = obj.getBoolean("FixLanscape");
			this.fixPortrait = obj.getBoolean("FixPortrait");
			this.showToolBar = obj.getBoolean("ShowToolBar");
			obj.getBoolean("ShowTabbar");
			this.fixedTitle = obj.has("FixedTitle") ? obj.getBoolean("FixedTitle") : false;
		}else{
			// With a null object the page defaults to portrait with the toolbar shown, while the
			// no-argument constructor leaves both false.
			this.webMode = 0;
			this.uri = "";
			this.fullScreen = false;
			this.fixLandscape = false;
			this.fixPortrait = true;
			this.showToolBar = true;
			this.showToolBar = true;
		}
	}

}
