/*
 * Keeps a repeating wake-up alarm that broadcasts to CheckAlarmReceiver. onCreate schedules the
 * alarm only when background notification is on and reads the period from preferences. onDestroy
 * cancels that alarm. onBind hands out a CheckNewServiceBinder built around this service.
 */
package norrinix.client1729098;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppLog;
import unnamed.CheckNewServiceBinder;

public class CheckNewService extends Service
{
	/**
	 * Period in milliseconds for setRepeating; 21,600,000 ms is six hours. Because the field is
	 * static, the value onCreate reads from preferences becomes the default for later creations in
	 * the same process.
	 */
	private static long interval = 21600000L;
    
    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;
	
	private final IBinder binder = new CheckNewServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent)
    {
    	AppLog.logDebug("CheckNewService", "service onBind");
    	
        return binder;
    }
	
	@Override
	public void onCreate() 
	{
		AppLog.logDebug("CheckNewService", "service create");
		
		SharedPreferences settings = getSharedPreferences("norrinix.client1729098"+"_preferences", Context.MODE_PRIVATE);

		boolean bgnotification = settings.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1") ? true : false);
        if (bgnotification)
        {
            AppLog.logDebug("CheckNewService", "startING");
            	
            // The preference is a string, so a non-numeric value makes parseLong throw during
            // onCreate.
            interval = Long.parseLong(settings.getString("interval", String.valueOf(interval)));

            AppLog.logDebug("CheckNewService", "interval:" + interval);
        
            Intent alarmIntent = new Intent(this, CheckAlarmReceiver.class);
            // CheckAlarmReceiver ignores any broadcast whose AppID differs from this exact string.
            alarmIntent.putExtra("AppID", "norrinix.client1729098");
            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
            // a repeated onCreate replaces the earlier alarm instead of stacking a second one.
            pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
            
            // The first alarm is due at once and then every interval of elapsed time, counting
            // deep sleep and waking the device.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pendingIntent);
        }
        else
        {
    		AppLog.logDebug("CheckNewService", "service:bgnotification false");
        }
	}
	
	@Override
	public void onDestroy()
	{
	    AppLog.logDebug("CheckNewService", "onDestroy");
	    
	    // Both fields stay null when onCreate skipped scheduling, so there is nothing to cancel.
	    if (alarmManager != null && pendingIntent != null)
            alarmManager.cancel(pendingIntent);
	    
		super.onDestroy();
	}
}
