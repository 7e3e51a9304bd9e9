/*
 * Runnable that launches one ActionItem in the StartupLoader's activity with no inner item. As a
 * Runnable, it can be posted to run later on the UI thread.
 */
package unnamed;

final class ItemLaunchRunnable implements Runnable
{

        private StartupLoader owner;
        private ActionItem mActionItem;

                ItemLaunchRunnable(StartupLoader startuploader, ActionItem actionitem)
                {
                        super();
                        owner = startuploader;
                        mActionItem = actionitem;
                }

                public final void run()
                {
                        ActionLauncher.launch(owner.activity, mActionItem, null);
                }
}
