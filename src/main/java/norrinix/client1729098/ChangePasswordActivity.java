/*
 * Fills the inherited container vs_main with a ChangePasswordView and makes the activity's Handler
 * reachable through a static getter.
 */
package norrinix.client1729098;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity  {
    private Handler handler = new Handler();
    
    public static Handler getHandler(ChangePasswordActivity activity) {
	    return activity.handler;
    }
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Clearing first leaves the new view as the container's only child.
        vs_main.removeAllViews();
        vs_main.addView(new ChangePasswordView(this, this));
    }
}
