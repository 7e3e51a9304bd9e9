/*
 * Reacts to the background-notification checkbox in the local settings screen by starting or
 * stopping a background service, updating the checkbox summary and saving the flag under
 * "bgnotification". The PushType string resource picks the service: "http" uses CheckNewService
 * and "socket" uses TuisongService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import norrinix.client1729098.CheckNewService;
import norrinix.client1729098.LocalSettingsActivity;
import norrinix.client1729098.R;

public final class BackgroundNotifyChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // The editor is opened on the same named preferences file that the other settings listeners in
    // this package write to.
    android.content.SharedPreferences.Editor editor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE).edit();
    // A CheckBoxPreference delivers its new state as a Boolean, so this cast holds for the
    // preference this listener is attached to.
    if (((Boolean)newValue).booleanValue()) {
      // The two PushType checks are independent; any other value starts no service, but the
      // summary and flag below are still updated.
      if (this.activity.getString(R.string.PushType).equals("http")) {
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      }
  if (this.activity.getString(R.string.PushType).equals("socket")) {
      this.activity.startService(new Intent(this.activity, TuisongService.class));
  }
  this.preference.setSummary(this.activity.getString(R.string.turnon));
  editor.putBoolean("bgnotification", true);
  // commit() writes synchronously, so the flag is on disk before the method returns.
  editor.commit();
}
else {
    if (this.activity.getString(R.string.PushType).equals("http")) {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
    }
    if (this.activity.getString(R.string.PushType).equals("socket")) {
      this.activity.stopService(new Intent(this.activity, TuisongService.class));
    }
    this.preference.setSummary(this.activity.getString(R.string.turnoff));
    editor.putBoolean("bgnotification", false);
    editor.commit();
}
    // Returning true accepts the change, so the checkbox takes the new state.
    return true;
  }
}
