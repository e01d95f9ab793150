/*
 * Handles a change of the polling-interval list preference. It finds the label that matches the
 * new value and shows it as the summary, then saves the value under "interval". When PushType is
 * "http", it also stops and restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.pelvazo.app.client1471151.CheckNewService;
import com.pelvazo.app.client1471151.LocalSettingsActivity;
import com.pelvazo.app.client1471151.R;

public final class IntervalChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settings;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity settings, ListPreference preference) {
		this.settings = settings;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// A linear search over at most the first three intervalValues; i stops at the first entry
		// equal to newValue. For example, a match at the second entry leaves i = 1 and picks
		// intervalLabels[1].
		int i = 0;
		while (i < 3 && !settings.intervalValues[i].equals(newValue)) {
			++i;
		}

		this.preference.setSummary(settings.intervalLabels[i]);
		
		// The value is written to the same settings file that the other settings listeners use,
		// and committed before the service is restarted.
		SharedPreferences.Editor editor = settings.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		editor.commit();
		
		if(settings.getString(R.string.PushType).equals("http")) {
			// Stopping first makes the following startService create the service anew instead of
			// only sending another start to the running instance.
			settings.stopService(new Intent(settings, CheckNewService.class));
			settings.startService(new Intent(settings, CheckNewService.class));
		}
		
		return true;
	}
}
