package unnamed;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;

import norrinix.client1729098.CheckNewService;
import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity a, ListPreference b)
  {
    this.activity = a;
    this.preference = b;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    int i = 0;
    while ((i < 3) && (!this.activity.values[i].equals(paramObject)))
      ++i;
    this.preference.setSummary(this.activity.labels[i]);
    android.content.SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", 0).edit();
    localEditor.putString("interval", (String)paramObject);
    localEditor.commit();
    if (this.activity.getString(R.string.PushType).equals("http")) {
     this.activity.stopService(new Intent(this.activity, CheckNewService.class));
     this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
