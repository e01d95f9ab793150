package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 读取服务器返回的JSON文本（整个流），解析为对象.
 */
public final class JsonReader {
	private final Reader reader;

	public JsonReader(Reader reader) {
		this.reader = reader;
	}

	public final JSONObject readObject() throws IOException, JSONException {
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[4096];
		int len;
		// The whole stream is read into memory before parsing; the reader is not closed here.
		while ((len = this.reader.read(buffer)) != -1) {
			sb.append(buffer, 0, len);
		}
		// The text must be one JSON object, otherwise JSONException.
		return new JSONObject(new JSONTokener(sb.toString()));
	}
}
