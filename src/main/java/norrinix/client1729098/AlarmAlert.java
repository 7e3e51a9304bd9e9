/*
 * Shows a dialog for a pushed content update. onCreate rebuilds a NewContentInfo from the
 * launching intent's extras, which use the same six keys BootReceiver writes into its notification
 * intent. The dialog then offers an open button, whose listener gets this activity and that info,
 * and a cancel button, whose listener gets only the activity. onResume and onPause report the
 * session to whichever analytics back end the AnalyticsType string resource selects.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmOpenListener;
import unnamed.AlarmDismissListener;
import unnamed.AppLog;
import unnamed.NewContentInfo;

//通知弹出确认对话框
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // Registers with MyApplication's shared activityManager on creation, as the other
        // standalone activities in this package do.
        MyApplication.activityManager.addActivity(this);

    	// Missing int or long keys read back as 0 and a missing NewContent as null, so the dialog
    	// message is empty unless the sender supplied it.
    	Bundle bundle = this.getIntent().getExtras();        
        NewContentInfo newContentInfo = new NewContentInfo();
        newContentInfo.scId = bundle.getInt("SCID");
        newContentInfo.softId = bundle.getInt("SoftID");
        newContentInfo.newLastId = bundle.getLong("NewLastID");
        newContentInfo.newContent = bundle.getString("NewContent");
        newContentInfo.zhuiType = bundle.getInt("ZhuiType");
        newContentInfo.zhuiId = bundle.getInt("ZhuiID");           
        
        AppLog.logDebug("ZhuiDebug","Alam:PushType:"+0+":PushID0");
    	new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.message)
		.setMessage(newContentInfo.newContent)
		.setPositiveButton(R.string.lookover,new AlarmOpenListener(AlarmAlert.this, newContentInfo))
		.setNegativeButton(R.string.cancel,new AlarmDismissListener(AlarmAlert.this))
		.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // "1" starts an NdAnalytics session and "2" uses AppLog tracking; any other value records
        // nothing, and onPause makes the same choice to close the session.
        if (getString(R.string.AnalyticsType).equals("1"))
            NdAnalytics.onStartSession(this);
        else if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (getString(R.string.AnalyticsType).equals("1"))
            NdAnalytics.onStopSession(this);
        else if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackPause(this);
    }
}
