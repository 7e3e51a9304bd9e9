/*
 * Builds the notification settings screen from the localsettings XML and gives each entry a
 * summary for its current value. Each entry then gets a change listener that keeps its summary and
 * the stored value in step. The values and labels arrays are parallel, so the interval listener
 * can map a chosen value to its label the same way onCreate does.
 */
package norrinix.client1729098;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Notification settings: background check on/off, vibrate, check interval and the hours between
 * which notifications are shown, kept in the default preferences the check service reads.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Interval values and their labels, matched by index: labels[i] is shown for values[i]. Public
	 * so that IntervalChangeListener can use them.
	 */
	public String[] values;
	public String[] labels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.noticesetting);
		addPreferencesFromResource(R.xml.localsettings);
		this.values = getResources().getStringArray(R.array.intervalvalues);
		this.labels = getResources().getStringArray(R.array.intervallabels);
		// "<package>_preferences" is the file Android uses for default shared preferences, so this
		// reads the same store the XML preferences write to.
		SharedPreferences settings = getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE);

		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		// When nothing is stored yet, the default comes from the BackgroundNotification string
		// being "1". This read overrides whatever checked state the preference itself loaded.
		bgnotification.setChecked(settings.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1")));
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.turnon : R.string.turnoff);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, bgnotification));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));

		ListPreference interval = (ListPreference) findPreference("interval");
		// Finds the label for the stored value. With no match the XML summary stays, and with
		// duplicate values the last match wins.
		for (int i = 0; i < this.values.length; i++)
			if (this.values[i].equals(interval.getValue()))
				interval.setSummary(this.labels[i]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference starttime = (ListPreference) findPreference("starttime");
		// The summary is the stored hour followed by the oclock string; for example, a value of
		// "8" shows as "8" plus that suffix.
		starttime.setSummary(starttime.getValue() + getString(R.string.oclock));
		starttime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, starttime));

		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.oclock));
		endtime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endtime));
	}
}
