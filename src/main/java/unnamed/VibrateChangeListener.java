/*
 * Handles the vibrate checkbox in local settings by updating its on or off summary and writing the
 * new state under "vibrate".
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // The CheckBoxPreference supplies its new state as a Boolean; true shows turnon and false
    // shows turnoff.
    if (((Boolean)newValue).booleanValue())
      this.preference.setSummary(this.activity.getString(R.string.turnon));
    else {
     this.preference.setSummary(this.activity.getString(R.string.turnoff));
    }
    android.content.SharedPreferences.Editor editor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE).edit();
    editor.putBoolean("vibrate", ((Boolean)newValue).booleanValue());
    // Returning true lets the checkbox accept the new state.
    return true;
  }
}
