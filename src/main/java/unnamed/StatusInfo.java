/*
 * Decodes the status block shared by the response types: success when Status is "1", the return
 * code, the retry flag and any suggested actions. A null block is treated as success with an empty
 * code and noRetry false, which is why responses lacking StatusInfo still parse their payload.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 请求返回状态码.
 */
public final class StatusInfo implements Serializable {
	private static final long serialVersionUID = -1090175750159272106L;

	public boolean success = false; // 返回结果状态，true:成功，false:失败
	public String returnCode = ""; // 服务器返回代码
	/**
	 * Keeps true only with the no-argument constructor; the JSON constructor sets it from NoRetry
	 * or false.
	 */
	public Boolean noRetry = true; // 是否不再重试
	public ArrayList<ActionInfo> suggestActionItems = new ArrayList<ActionInfo>(); // array of ActionInfo

	public StatusInfo(JSONObject obj) throws JSONException{
		Boolean isStartUp = Boolean.valueOf(false);
		if (obj != null) {
			// Status, ReturnCode, ErrorDetailCode and Version are fetched with get methods, so a
			// block missing any of them throws JSONException. Any Status other than "1", such as
			// "0" or "2", means failure.
			this.success = obj.getString("Status").equals("1");
			this.returnCode = obj.getString("ReturnCode");
			String errorCode = obj.getString("ErrorDetailCode");
			int version = obj.getInt("Version");
			this.noRetry = obj.has("NoRetry") ? obj.getBoolean("NoRetry") : false;
			if (obj.has("SuggestActionItems")) {
				JSONArray array = obj.getJSONArray("SuggestActionItems");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					this.suggestActionItems.add(new ActionInfo(array
							.getJSONObject(i)));
				}
			}
			isStartUp = obj.has("IsStartUp") ? obj.getBoolean("IsStartUp") : false;
			
		}else {
			this.success = true;
			this.returnCode = "";
			this.noRetry = false;
			isStartUp = false;
		}

	}
	/**
	 * Leaves the field defaults: success false, empty return code, noRetry true and no
	 * suggestions.
	 */
	public StatusInfo(){
		Boolean.valueOf(false);
	};
}
