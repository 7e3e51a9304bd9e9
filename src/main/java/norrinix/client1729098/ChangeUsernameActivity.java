/*
 * Fills the inherited container vs_main with a ChangeUsernameView and makes the activity's Handler
 * reachable through a static getter.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity  {
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity.
     */
    private Handler handler = new Handler();
    
    public static Handler getHandler(ChangeUsernameActivity activity) {
	    return activity.handler;
    }
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        vs_main.removeAllViews();
        vs_main.addView(new ChangeUsernameView(this, this));
    }
}
