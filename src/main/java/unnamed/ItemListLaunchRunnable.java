/*
 * Runnable that launches the first item of a ChannelGroup in the StartupLoader's activity. With
 * more than one item, it also passes an InnerItem over a new group. With one item it launches that
 * item alone, and with none it does nothing.
 */
package unnamed;

final class ItemListLaunchRunnable implements Runnable
{

        private StartupLoader owner;
        private ChannelGroup itemGroup;

                ItemListLaunchRunnable(StartupLoader startuploader, ChannelGroup channelgroup)
                {
                        super();
                        owner = startuploader;
                        itemGroup = channelgroup;
                }

                public final void run()
                {
                        if(itemGroup.items.size() > 1)
                        {
                                // The new group shares the same items list and sets no other
                                // field.
                                ChannelGroup channelgroup = new ChannelGroup();
                                channelgroup.items = itemGroup.items;
                                InnerItem inneritem = new InnerItem(true, channelgroup, null);
                                ActionLauncher.launch(owner.activity, (ActionItem)itemGroup.items.get(0), inneritem);
                        } else
                        if(itemGroup.items.size() == 1)
                                ActionLauncher.launch(owner.activity, (ActionItem)itemGroup.items.get(0), null);
                }
}
