/*
 * Runnable that shows the launch view with the advert's background colour and schedules the
 * activity's hide runnable after adv.displayTime milliseconds. With 3000, the view hides after 3
 * seconds unless a touch or click hides it first and removes that callback.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.main;

final class LaunchViewRunnable implements Runnable
{

        private StartupLoader owner;

                LaunchViewRunnable(StartupLoader startuploader)
                {
                        super();
                        owner = startuploader;
                }

                public final void run()
                {
                        main.getLaunchView(owner.activity).setBackgroundColor(main.getZidItems(owner.activity).adv.backgroundColor);
                        main.getLaunchView(owner.activity).setVisibility(View.VISIBLE);
                        main.getHandler(owner.activity).postDelayed(main.getHideRunnable(owner.activity), main.getZidItems(owner.activity).adv.displayTime);
                }
}
