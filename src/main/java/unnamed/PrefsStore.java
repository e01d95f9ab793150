/*
 * Wraps SharedPreferences so that each put writes one key and commits it synchronously before
 * returning. Each get returns an empty string or false when the key is missing.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsStore {
	public final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public final void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public final String getString(String key) {
		return this.prefs.getString(key, "");
	}

	public final boolean getBoolean(String key) {
		return this.prefs.getBoolean(key, false);
	}
}
