package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的JSON数组.
 */
public final class JsonArrayWrapper {
	public final ArrayList<Object> items = new ArrayList<Object>();

	public JsonArrayWrapper(JSONArray array) throws JsonException {
		try {
			for (int i = 0; i < array.length(); i++) {
				this.items.add(array.get(i));
			}
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JsonWrapper getObject(int index) throws JsonException {
		Object value = this.items.get(index);
		if (!(value instanceof JSONObject)) {
			throw new JsonException("JSONArray[" + index + "] is not a JSONObject.");
		}
		return new JsonWrapper((JSONObject) value);
	}
}
