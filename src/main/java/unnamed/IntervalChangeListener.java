/*
 * Handles a change to the check interval list: shows the matching label as summary, saves the
 * value under "interval" and, for HTTP push, restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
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

  public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    int i = 0;
    // Finds the index of the chosen value in the activity's values array, checking at most the
    // first three entries; if newValue equals values[1], the loop stops at i = 1.
    while ((i < 3) && (!this.activity.values[i].equals(newValue)))
      ++i;
    // labels is read at the same index, so values and labels must be in matching order; in the
    // example above labels[1] becomes the summary.
    this.preference.setSummary(this.activity.labels[i]);
    android.content.SharedPreferences.Editor editor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    // The commit runs before the restart, so the new interval is already saved when the service
    // starts again.
    editor.commit();
    // Stopping and then starting the service makes it start over; with socket push the service is
    // left alone.
    if (this.activity.getString(R.string.PushType).equals("http")) {
     this.activity.stopService(new Intent(this.activity, CheckNewService.class));
     this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
