/*
 * Runs on each alarm broadcast and decides whether to start a NewContentChecker, which gets this
 * receiver and the context. Before any check, the context and a NotificationManager are stored on
 * the receiver instance. The checker runs only if background notification is on, the broadcast's
 * AppID extra is this package name, the device has a usable network and the current hour is inside
 * the user's window. Every failed condition returns early, usually after a debug log.
 */
package norrinix.client1729098;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppLog;
import unnamed.NewContentChecker;

public class CheckAlarmReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager = null;
    /**
     * Static, so one count is shared by every receiver instance in the process.
     */
    public static int alarmCount = 0;
    
    private Context context = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        AppLog.logDebug("CheckNewService", "CheckAlarmReceiver:onReceive");
        
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        SharedPreferences settings = context.getSharedPreferences("norrinix.client1729098"+"_preferences", Context.MODE_PRIVATE);
        
        boolean bgnotification = settings.getBoolean("bgnotification", context.getString(R.string.BackgroundNotification).equals("1") ? true : false);
        if (bgnotification)
        {
            try
            { 
                // A broadcast with no extras throws here, and the catch returns silently. A
                // missing AppID or one from another package is logged and ignored, so only alarms
                // tagged as CheckNewService tags them get past this point.
                String appId = intent.getExtras().getString("AppID"); 
                if (appId == null)
                {
                    AppLog.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
                    return;
                }
                if (appId != null && !appId.equals("norrinix.client1729098"))
                {
                    AppLog.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appId);
                    return;
                }
            } 
            catch(Exception e) 
            { 
                return;
            }

            // Same stored hours and defaults as BootReceiver, compared the same inclusive way
            // below.
            int starttime = Integer.parseInt(settings.getString("starttime", "7"));
            int endtime = Integer.parseInt(settings.getString("endtime", "20"));
            
            AppLog.logDebug("CheckNewService", "starttime:" + starttime + ",endtime" + endtime);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            int nowhour = Integer.parseInt(simpleDateFormat.format(new Date()));
            
            boolean networkState = false;
            ConnectivityManager cm = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            TelephonyManager tm = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A usable network needs an active network and background data allowed. Wi-Fi counts
            // when connected; mobile counts only with a known subtype and no roaming. Any other
            // network type leaves networkState false.
            if(activeNetwork != null && cm.getBackgroundDataSetting())
            {
                int type = activeNetwork.getType();
                int subtype = activeNetwork.getSubtype();
                if(type == ConnectivityManager.TYPE_WIFI) 
                    networkState = activeNetwork.isConnected();
                else if (type == ConnectivityManager.TYPE_MOBILE && subtype > TelephonyManager.NETWORK_TYPE_UNKNOWN && !tm.isNetworkRoaming()) 
                    networkState = activeNetwork.isConnected();
            }
            
            if (!networkState)
                AppLog.logDebug("CheckNewService", "Network not connect");
            else if (nowhour >= starttime && nowhour <= endtime)
            {
                NewContentChecker checker = new NewContentChecker(this, context);
                checker.start();
            }
            else
                AppLog.logDebug("CheckNewService", "Time error");
        }
    }
}
