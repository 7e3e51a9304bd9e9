package unnamed;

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

  public BackgroundNotifyChangeListener(LocalSettingsActivity a, CheckBoxPreference b)
  {
    this.activity = a;
    this.preference = b;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    android.content.SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("norrinix.client1729098_preferences", 0).edit();
    if (((Boolean)paramObject).booleanValue()) {
      if (this.activity.getString(R.string.PushType).equals("http")) {
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      }
  if (this.activity.getString(R.string.PushType).equals("socket")) {
      this.activity.startService(new Intent(this.activity, TuisongService.class));
  }
  this.preference.setSummary(this.activity.getString(R.string.turnon));
  localEditor.putBoolean("bgnotification", true);
  localEditor.commit();
}
else {
    if (this.activity.getString(R.string.PushType).equals("http")) {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
    }
    if (this.activity.getString(R.string.PushType).equals("socket")) {
      this.activity.stopService(new Intent(this.activity, TuisongService.class));
    }
    this.preference.setSummary(this.activity.getString(R.string.turnoff));
    localEditor.putBoolean("bgnotification", false);
    localEditor.commit();
}
    return true;
  }
}
