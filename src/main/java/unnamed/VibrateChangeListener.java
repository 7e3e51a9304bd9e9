package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity a, CheckBoxPreference b)
  {
    this.activity = a;
    this.preference = b;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    if (((Boolean)paramObject).booleanValue())
      this.preference.setSummary(this.activity.getString(R.string.turnon));
    else {
     this.preference.setSummary(this.activity.getString(R.string.turnoff));
    }
    android.content.SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", 0).edit();
    localEditor.putBoolean("vibrate", ((Boolean)paramObject).booleanValue());
    return true;
  }
}
