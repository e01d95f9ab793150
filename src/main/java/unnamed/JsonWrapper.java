package unnamed;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的JSON对象.
 */
public final class JsonWrapper {
	private final JSONObject object;

	public JsonWrapper(JSONObject object) {
		this.object = object;
	}

	public JsonWrapper(JsonReader reader) throws IOException, JsonException {
		this(reader.readObject());
	}

	public JsonWrapper(String str) throws JsonException {
		try {
			this.object = new JsonReader(new StringReader(str)).readObject();
		} catch (IOException e) {
			throw new JsonException(e);
		}
	}

	public final boolean has(String key) {
		return this.object.has(key);
	}

	public final String getString(String key) throws JsonException {
		try {
			return this.object.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final int getInt(String key) throws JsonException {
		try {
			return this.object.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final long getLong(String key) throws JsonException {
		try {
			return this.object.getLong(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final boolean getBoolean(String key) throws JsonException {
		try {
			return this.object.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JsonWrapper getObject(String key) throws JsonException {
		try {
			return new JsonWrapper(this.object.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public final JsonArrayWrapper getArray(String key) throws JsonException {
		try {
			return new JsonArrayWrapper(this.object.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public final String toString() {
		return this.object.toString();
	}
}
