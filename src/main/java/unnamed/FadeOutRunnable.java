/*
 * Runnable that hides the activity's launch view. It starts a one-second alpha animation from
 * fully opaque (1.0) to transparent (0.0) on that view, then sets the view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import norrinix.client1729098.main;

public final class FadeOutRunnable implements Runnable
{

        private main activity;

                public FadeOutRunnable(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                public final void run()
                {
                        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
                        alphaanimation.setDuration(1000L);
                        main.getLaunchView(activity).startAnimation(alphaanimation);
                        main.getLaunchView(activity).setVisibility(View.GONE);
                }
}
