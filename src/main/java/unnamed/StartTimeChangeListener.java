package unnamed;

import android.preference.ListPreference;
import android.preference.Preference;

import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class StartTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimeChangeListener(LocalSettingsActivity a, ListPreference b)
  {
    this.activity = a;
    this.preference = b;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    this.preference.setSummary((String)paramObject + this.activity.getString(R.string.oclock));
    android.content.SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", 0).edit();
    localEditor.putString("starttime", (String)paramObject);
    localEditor.commit();
    return true;
  }
}
