/*
 * Receives map SDK callbacks for network and permission state and logs each code. Every
 * network-state callback shows the same warning toast. A permission-state code of 0 also shows
 * that toast and sets the application's mapKeyValid to false; other permission codes are only
 * logged.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.R;

public final class MapGeneralListener
    implements MKGeneralListener
{

    public MapGeneralListener()
    {
    }

    public final void onGetNetworkState(int i)
    {
        AppLog.logDebug("MyGeneralListener", (new StringBuilder("onGetNetworkState error is ")).append(i).toString());
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i)
    {
        AppLog.logDebug("MyGeneralListener", (new StringBuilder("onGetPermissionState error is ")).append(i).toString());
        // Only code 0 changes any state here.
        if(i == 0)
        {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
    }
}
