/*
 * Switches background notifications on or off when the checkbox preference changes. Depending on
 * the PushType string, it starts or stops either CheckNewService ("http") or the socket push
 * service ("socket"). It then sets the on or off summary and commits the choice under
 * "bgnotification". Any other PushType value changes only the summary and the stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.pelvazo.app.client1471151.CheckNewService;
import com.pelvazo.app.client1471151.LocalSettingsActivity;
import com.pelvazo.app.client1471151.R;

public final class NotifyChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settings;
	private CheckBoxPreference preference;

	public NotifyChangeListener(LocalSettingsActivity settings, CheckBoxPreference preference) {
		this.settings = settings;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		SharedPreferences.Editor editor = settings.getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE).edit();
		
		// newValue is the checkbox's new state boxed as a Boolean and is unboxed here.
		if ((Boolean) newValue) {
			if(settings.getString(R.string.PushType).equals("http")) {
				settings.startService(new Intent(settings, CheckNewService.class));
			}
			
			//TuiSong Check
			if(settings.getString(R.string.PushType).equals("socket")) {
				settings.startService(new Intent(settings, cn.zhui.push.TuisongService.class));
			}

			this.preference.setSummary(settings.getString(R.string.turnon));
			
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			// stopService on a service that is not running has no effect, so the current state
			// needs no check.
			if(settings.getString(R.string.PushType).equals("http")) {
				settings.stopService(new Intent(settings, CheckNewService.class));
			}
			
			//TuiSong Check
			if(settings.getString(R.string.PushType).equals("socket")) {			
				settings.stopService(new Intent(settings, cn.zhui.push.TuisongService.class));
			}
			
			this.preference.setSummary(settings.getString(R.string.turnoff));
			
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}

		// Returning true lets the checkbox take its new state.
		return true;
	}
}
