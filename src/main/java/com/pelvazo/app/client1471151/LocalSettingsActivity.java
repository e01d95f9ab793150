package com.pelvazo.app.client1471151;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.NotifyChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/*
 * 本地设置：新内容通知开关、检查间隔、振动、通知的起止时间
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Both arrays are filled from resources in onCreate and are null before it.
	 */
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.localsettings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// This follows the default preferences file name pattern, package name plus
		// "_preferences", so values read here match what the preference screen saves.
		SharedPreferences settings = getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// When nothing is saved yet, notifications start on only if the BackgroundNotification
		// resource is exactly "1".
		notify.setChecked(settings.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1")));
		notify.setSummary(notify.isChecked() ? getString(R.string.turnon) : getString(R.string.turnoff));
		notify.setOnPreferenceChangeListener(new NotifyChangeListener(this, notify));

		ListPreference interval = (ListPreference) findPreference("interval");
		// The stored value or this default has to be one of interval_values, otherwise getEntry()
		// finds no label and the summary is left blank.
		interval.setValue(settings.getString("interval", "21600000"));
		// The summary shows the label for the value, not the raw stored value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setChecked(settings.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? getString(R.string.turnon) : getString(R.string.turnoff));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));

		ListPreference startTime = (ListPreference) findPreference("starttime");
		// Default start hour 7. The summary is the value plus the oclock suffix, for example "7"
		// followed by that string.
		startTime.setValue(settings.getString("starttime", "7"));
		startTime.setSummary(startTime.getValue() + getString(R.string.oclock));
		startTime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, startTime));

		ListPreference endTime = (ListPreference) findPreference("endtime");
		// Default end hour 20, shown the same way as the start time.
		endTime.setValue(settings.getString("endtime", "20"));
		endTime.setSummary(endTime.getValue() + getString(R.string.oclock));
		endTime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endTime));
	}

}
