/*
 * Touch listener that dismisses the launch view on the first touch event. It first removes the
 * pending hide runnable from the activity's handler, so the delayed hide posted when the view was
 * shown does not fire later. It then sets the view to GONE and returns true to consume the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.main;

public final class HideLaunchTouchListener implements android.view.View.OnTouchListener
{

        private main activity;

                public HideLaunchTouchListener(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                public final boolean onTouch(View view, MotionEvent motionevent)
                {
                        main.getHandler(activity).removeCallbacks(main.getHideRunnable(activity));
                        main.getLaunchView(activity).setVisibility(View.GONE);
                        return true;
                }
}
