/*
 * A thread that, when started, asks the server's NewCheck endpoint for content newer than the
 * lastID cursor kept in shared preferences. On a successful reply it stores the new cursor, adds
 * the reported count to CheckAlarmReceiver's static alarmCount, and posts a notification through
 * the receiver's notificationManager whose tap opens AlarmAlert with the reply details as extras.
 * The vibrate preference decides whether the notification vibrates as well as plays its sound. Any
 * exception during the run is caught and logged through the debug gate, so the thread simply ends.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import norrinix.client1729098.AlarmAlert;
import norrinix.client1729098.CheckAlarmReceiver;

/**
 *  新内容检测类
 */
public final class NewContentChecker extends Thread {

    /**
     * Supplies the notificationManager used to post the alert.
     */
    private CheckAlarmReceiver receiver;
    private Context appContext;

    /**
     * 构造器
     * @param receiver
     * @param ctx
     */
    public NewContentChecker(CheckAlarmReceiver receiver, Context ctx) {
        super();

        this.receiver = receiver;
        this.appContext = ctx;    	
    }

    @Override
    public final void run() {

        try {
     	   	AppLog.logDebug("CheckNewService", "Checking new content...");
     	   	SharedPreferences settings = this.appContext.getSharedPreferences("norrinix.client1729098_preferences", Context.MODE_PRIVATE);
     	   	boolean vibrate = settings.getBoolean("vibrate", false);
     	   	// The defaults (no vibration, cursor "0") apply on the first run, before anything has
     	   	// been stored.
     	   	String lastId = settings.getString("lastID", "0");  		 
     	   	
     	   	// ZID is fixed at 0 and the stored cursor is sent as LastID.
     	   	String url = ApiRequestParams.resolveApiUrl(this.appContext, "") + "/content/NewCheck." + ApiRequestParams.format
 	                + "?" + "ZID=0" + "&LastID=" + lastId + ApiRequestParams.buildRequestParams(this.appContext);
     	   	
     	   	
     	 	JsonObject json = HttpJsonClient.getJson(this.appContext, url, 0, false, true);
   	 		NewCheckResult result = new NewCheckResult(json);
            NewContentInfo info = new NewContentInfo();
            info.newContent = result.content;
            // This is parsed before the success check. An empty lastId stands for the stored
            // cursor; a non-numeric one aborts the run through the catch.
            info.newLastId = Long.parseLong(result.lastId.equals("") ? lastId : result.lastId);
            info.newContent = result.content;
            info.zhuiType = result.contentType;
            info.zhuiId = result.contentId;
     	   	AppLog.logDebug("CheckNewService", "OK,LastID:" + result.lastId + ",newCount:" + result.newCount);         
   	 		if (result.status.success == true) {
   	 			// A reply id of "0" or "" leaves the stored cursor alone; e.g. with "120" stored,
   	 			// a reply of "135" saves "135", while a reply of "0" keeps "120".
   	 			if (!result.lastId.equals("0") && !result.lastId.equals("")) {
   	 				lastId = result.lastId;
   	 				SharedPreferences.Editor prefsEditor = settings.edit();
   	 				prefsEditor.putString("lastID", lastId);
   	 				prefsEditor.commit();
   	 			}
   	 			
   	 			int newCount = result.newCount;
   	 			AppLog.logDebug("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
   	 			
   	 			// Nothing is posted when the count is zero, though the cursor may still have moved
   	 			// forward.
   	 			if (newCount != 0)
   	 			{
   	 	            CheckAlarmReceiver.alarmCount += newCount;
   	 	            String appName = this.appContext.getString(norrinix.client1729098.R.string.app_name);
   	 	    	 	long when = System.currentTimeMillis();
   	 	    	 	String infoTitle = this.appContext.getString(norrinix.client1729098.R.string.new_) + this.appContext.getString(norrinix.client1729098.R.string.app_name) + this.appContext.getString(norrinix.client1729098.R.string.message);
   	 	    	 	String newContent = result.content;
   	 	    	 	Intent intent = new Intent(this.appContext, AlarmAlert.class);
   	 	            Bundle extras = new Bundle();
   	 	            extras.putInt ("SCID", info.scId);
   	 	            extras.putInt ("SoftID", info.softId);
   	 	            extras.putLong("NewLastID", info.newLastId);
   	 	            extras.putString("NewContent", info.newContent);
   	 	            extras.putInt ("ZhuiType", info.zhuiType);
   	 	            extras.putInt ("ZhuiID", info.zhuiId);
   	 	            intent.putExtras(extras);
   	 	    	 	// Request code 0 with FLAG_UPDATE_CURRENT means each new alert replaces the
   	 	    	 	// extras in any earlier pending intent, so only the latest reply's details are
   	 	    	 	// delivered.
   	 	    	 	PendingIntent contentIntent = PendingIntent.getActivity(this.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
   	 	    	 	Notification notification = new Notification(norrinix.client1729098.R.drawable.icon32x32, appName, when);
   	 	    	 	notification.defaults |= Notification.DEFAULT_SOUND;
   	 	    	 	if (vibrate)
   	 	    	 		notification.defaults |= Notification.DEFAULT_VIBRATE;
   	 	    	 	notification.flags |= Notification.FLAG_AUTO_CANCEL;
   	 	    	 	notification.setLatestEventInfo(this.appContext, infoTitle , newContent, contentIntent);
   	 	    	 	AppLog.logDebug("CheckNewService", "Ready notify:" + newCount);
   	 	    	 	// Notification id 1 is reused, so each alert replaces the previous one instead
   	 	    	 	// of stacking.
   	 	    	 	this.receiver.notificationManager.notify(1, notification);
   	 			}
   	 		}
          
        } catch (Exception e) {
     	   // A failed request, a JSON parse error or a non-numeric cursor all end up here and are
     	   // visible only when debugLog is on.
     	   AppLog.logDebug("CheckNewService", "error2:" + e.getMessage());
        }
        
    }

};
