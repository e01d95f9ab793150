/*
 * When the vibrate checkbox changes, sets its summary to the on or off text and puts the new state
 * under "vibrate" into an editor of the settings file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.pelvazo.app.client1471151.LocalSettingsActivity;
import com.pelvazo.app.client1471151.R;

public final class VibrateChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settings;
	private CheckBoxPreference preference;

	public VibrateChangeListener(LocalSettingsActivity settings, CheckBoxPreference preference) {
		this.settings = settings;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		this.preference.setSummary((Boolean)newValue ? settings.getString(R.string.turnon) : settings.getString(R.string.turnoff));
		
		settings.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE)
				.edit().putBoolean("vibrate", (Boolean)newValue);
		
		// Returning true lets the checkbox preference store its new state itself.
		return true;
	}
}
