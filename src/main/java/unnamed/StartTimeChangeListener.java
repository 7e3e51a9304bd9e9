/*
 * Saves the start hour picked in a list preference under "starttime" and shows it as the
 * preference summary.
 */
package unnamed;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;

import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class StartTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // The summary is the raw value followed by the oclock string, so "8" shows as "8" with that
    // suffix.
    this.preference.setSummary((String)newValue + this.activity.getString(R.string.oclock));
    android.content.SharedPreferences.Editor editor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE).edit();
    // The value is saved as a string in the same named preferences file the other settings
    // listeners use.
    editor.putString("starttime", (String)newValue);
    editor.commit();
    // Returning true lets the list preference accept the selection too.
    return true;
  }
}
