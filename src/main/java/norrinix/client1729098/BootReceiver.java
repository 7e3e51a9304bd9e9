/*
 * Handles two kinds of broadcast. A push whose action is the fixed prefix plus the SoftID string
 * resource posts a notification that opens AlarmAlert with the pushed content. This only happens
 * inside the user's allowed hours and when background notification is on. Any other action, once a
 * login string is stored, starts the background checker that the PushType resource names:
 * CheckNewService for "http", TuisongService for "socket". With no stored login or with
 * notifications off, the receiver kills the app's own process instead. Settings come from the
 * package-named preferences file and the login from the "login" file.
 */
package norrinix.client1729098;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiRequestParams;
import unnamed.AppLog;
import unnamed.NewContentInfo;

public class BootReceiver extends BroadcastReceiver 
{  
	/**
	 * Kept on the receiver instance and looked up only when still null, on the first push handled.
	 */
	private NotificationManager notificationManager = null;
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
	    AppLog.logDebug("TuisongService", "in BootReceivce");
	    
	    AppLog.logDebug("TuisongService", "android.cn.zhui.push" + context.getString(R.string.SoftID));
	    
	    // The action must match exactly, so a push built for a different SoftID falls to the else
	    // branch and is handled like any other event.
	    if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.SoftID)))
	    {
            if (notificationManager == null)
                notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            
            SharedPreferences settings = context.getSharedPreferences("norrinix.client1729098"+"_preferences", Context.MODE_PRIVATE);
            // Hours are stored as strings, so a non-numeric value makes parseInt throw out of
            // onReceive; the defaults are 7 and 20.
            int starttime = Integer.parseInt(settings.getString("starttime", "7"));
            int endtime = Integer.parseInt(settings.getString("endtime", "20"));
            boolean vibrate = settings.getBoolean("vibrate", false);
            
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            
            // Formatting the current time with "HH" and parsing it gives the local hour as 0 to
            // 23.
            int nowhour = Integer.parseInt(simpleDateFormat.format(new Date()));
            
            // Both ends are inclusive: with the defaults, pushes from 07:00 to 20:59 notify and
            // one at 21:00 does not. A start later than the end, such as 22 and 6, lets no hour
            // through.
            if (nowhour >= starttime && nowhour <= endtime)
            {
                // With no saved preference, background notification is on only when the
                // BackgroundNotification resource is "1".
                boolean bgnotification = settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1") ? true : false);
                
                if (bgnotification)
                {
                    Bundle bundle = intent.getExtras();        
                    NewContentInfo newContentInfo = new NewContentInfo();
                    newContentInfo.scId = bundle.getInt("SCID");
                    newContentInfo.softId = bundle.getInt("SoftID");
                    newContentInfo.newLastId = bundle.getLong("NewLastID");
                    newContentInfo.newContent = bundle.getString("NewContent");
                    newContentInfo.zhuiType = bundle.getInt("ZhuiType");
                    newContentInfo.zhuiId = bundle.getInt("ZhuiID");      

                    Notification notification = new Notification(R.drawable.icon, context.getString(R.string.messagestring2), System.currentTimeMillis());
                    // The plain assignment replaces any earlier flags, and the later OR keeps
                    // ongoing and adds auto-cancel, so tapping the notification removes it.
                    notification.flags = Notification.FLAG_ONGOING_EVENT;
                    
                    // With vibrate on, DEFAULT_ALL brings sound, vibration and lights; otherwise
                    // only the default sound plays.
                    if(vibrate)
                    	notification.defaults = Notification.DEFAULT_ALL;
                    else 	
                    	notification.defaults = Notification.DEFAULT_SOUND;
                    
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    
                    Intent notificationIntent = new Intent(context, AlarmAlert.class);
                    // These keys must stay the same as the ones AlarmAlert.onCreate reads back.
                    Bundle alertExtras = new Bundle();
                    alertExtras.putInt("SCID", newContentInfo.scId);
                    alertExtras.putInt("SoftID", newContentInfo.softId);
                    alertExtras.putLong("NewLastID", newContentInfo.newLastId);
                    alertExtras.putString("NewContent", newContentInfo.newContent);
                    alertExtras.putInt("ZhuiType", newContentInfo.zhuiType);
                    alertExtras.putInt("ZhuiID", newContentInfo.zhuiId);
                    notificationIntent.putExtras(alertExtras);
                    // NEW_TASK lets the activity start from the notification outside any existing
                    // task; CLEAR_TOP brings an existing AlarmAlert forward and closes the
                    // activities above it.
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    
                    // The request code and the notification id are both the app_name resource id,
                    // and FLAG_UPDATE_CURRENT is set. A new push therefore replaces the previous
                    // notification and its extras instead of adding a second one.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.setLatestEventInfo(context, context.getString(R.string.app_name), newContentInfo.newContent, contentIntent);
                    notificationManager.notify(R.string.app_name, notification);
                }
            }
	    }
	    else
	    {
            AppLog.logDebug("CheckNewService", "program start");
	        //启动相关的后台service
            SharedPreferences settings = context.getSharedPreferences("norrinix.client1729098"+"_preferences", Context.MODE_PRIVATE);
            SharedPreferences loginPrefs = context.getSharedPreferences("login",Context.MODE_PRIVATE);

            boolean bgnotification = settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1") ? true : false);
            if (bgnotification)
            {
                String loginInfo = loginPrefs.getString("loginstr", "");
                // An empty string is the stored-value default, so any non-empty login counts. It
                // is put in the static ApiRequestParams.loginInfo before either service is
                // started.
                if (!"".equals(loginInfo))
                {
                    AppLog.logDebug("CheckNewService", "user has login");
                    
                    ApiRequestParams.loginInfo = loginInfo;
                            
                    if (context.getString(R.string.PushType).equals("http"))
                    {
                        // A service is started only when main.isServiceRunning reports false for
                        // this exact class-name string, so the string must match the service's
                        // full class name.
                        if(!main.isServiceRunning(context,"norrinix.client1729098.CheckNewService"))
                		    context.startService(new Intent(context, CheckNewService.class));
                    }
                    if (context.getString(R.string.PushType).equals("socket"))
                    {
                        if(!main.isServiceRunning(context,"cn.zhui.push.TuisongService"))
                            context.startService(new Intent(context, cn.zhui.push.TuisongService.class));                        
                    }
                }
                else
                {
                    AppLog.logDebug("CheckNewService", "user has no login");
                    
                    // Without a stored login, no service is started and the receiver ends the
                    // app's own process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
            else
            {
                AppLog.logDebug("CheckNewService", "bgnotification is false");
                // The same happens when background notification is off, whatever the login state.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
	    }
	}
}
