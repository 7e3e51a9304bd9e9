/*
 * Item-click handler for the main activity's channel lists. It looks up the channel group at the
 * clicked position and launches that group's first item. When the group holds more than one item,
 * an InnerItem wrapping the whole group goes with it. An empty group launches nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.main;

public final class ItemClickListener4 implements android.widget.AdapterView.OnItemClickListener
{

        private main activity;

                public ItemClickListener4(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                /**
                 * Clicks from the footer grid are ignored. The position must fall inside
                 * channels.
                 */
                public final void onItemClick(AdapterView adapterview, View view, int i, long l)
                {
                        // The size check keeps a position past the end of the channels list, such
                        // as i = 5 with 5 groups, from reaching get(i).
                        if(adapterview != main.getFooterGrid(activity) && main.getZidItems(activity).channels.size() > i)
                        {
                                if(((ChannelGroup)main.getZidItems(activity).channels.get(i)).items.size() > 1)
                                {
                                        // For a group of 3 items, items.get(0) is launched with an
                                        // InnerItem holding all 3.
                                        InnerItem inneritem = new InnerItem(true, (ChannelGroup)main.getZidItems(activity).channels.get(i), null);
                                        ActionLauncher.launch(activity, (ActionItem)((ChannelGroup)main.getZidItems(activity).channels.get(i)).items.get(0), inneritem);
                                } else
                                if(((ChannelGroup)main.getZidItems(activity).channels.get(i)).items.size() == 1)
                                        ActionLauncher.launch(activity, (ActionItem)((ChannelGroup)main.getZidItems(activity).channels.get(i)).items.get(0), null);
                        }
                }
}
