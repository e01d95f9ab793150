/*
 * Handles a change of the end-time list preference by showing the chosen value with the oclock
 * string as its summary and saving it under "endtime" in the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.pelvazo.app.client1471151.LocalSettingsActivity;
import com.pelvazo.app.client1471151.R;

public final class EndTimeChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settings;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity settings, ListPreference preference) {
		this.settings = settings;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// Sets the summary on the stored field, not on the callback argument; for example,
		// choosing "22" shows "22" followed by the oclock text.
		this.preference.setSummary((String)newValue + settings.getString(R.string.oclock));
		
		SharedPreferences.Editor editor = settings.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String)newValue);
		editor.commit();
		
		// Returning true lets the list preference also store the new value itself.
		return true;
	}
}
