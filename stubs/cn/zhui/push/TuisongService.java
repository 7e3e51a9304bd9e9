package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

/**
 * Stand-in for the socket push service of the outside push library (PushType "socket"). It keeps
 * the queue of sent messages that the app's TuisongMessage reads; it connects to nothing.
 */
public class TuisongService extends Service {

	public static Vector pendingMessages = new Vector();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
