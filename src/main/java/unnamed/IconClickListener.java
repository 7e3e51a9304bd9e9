/*
 * Click handler for the launch-screen image set by IconLoadTask. When the task's item list is
 * non-empty, it cancels the pending hide, hides the launch view and launches the first item. With
 * an empty list the click does nothing.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.main;

final class IconClickListener implements android.view.View.OnClickListener
{

        private IconLoadTask task;

                IconClickListener(IconLoadTask iconloadtask)
                {
                        super();
                        task = iconloadtask;
                }

                public final void onClick(View view)
                {
                        if(task.items.size() > 0)
                        {
                                main.getHandler(task.activity).removeCallbacks(main.getHideRunnable(task.activity));
                                main.getLaunchView(task.activity).setVisibility(View.GONE);
                                ActionLauncher.launch(task.activity, (ActionItem)task.items.get(0), null);
                        }
                }
}
