/*
 * Adapter for the main activity's bottom grid. Each cell shows an icon and a title from the items
 * list, except the last position, which is always the fixed Option cell that opens
 * OptionListActivity through OptionClickListener2. Ordinary icons are loaded through the
 * activity's imageLoader after their URL is rewritten for the screen density. Clicks on ordinary
 * cells launch the item through GridItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class GridAdapter extends BaseAdapter
{

        /**
         * Stored as passed, so later changes the caller makes to the list show here. Its last
         * element stands for the Option cell.
         */
        private ArrayList items;
        private LayoutInflater inflater;
        final main activity;
        /**
         * Package-visible because GridItemClickListener launches items with this context.
         */
        Context context;

                public GridAdapter(main mainActivity, Context context, ArrayList arraylist)
                {
                        super();
                        activity = mainActivity;
                        this.context = context;
                        items = arraylist;
                        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }

                public final int getCount()
                {
                        return items.size();
                }

                public final Object getItem(int position)
                {
                        return items.get(position);
                }

                public final long getItemId(int position)
                {
                        return (long)position;
                }

                public final View getView(int position, View convertview, ViewGroup viewgroup)
                {

                    // This runs for every position, the Option cell included, so the last element
                    // must also be an ActionItem or null, or this cast throws ClassCastException.
                    ActionItem item = (ActionItem)items.get(position);
                    GridViewHolder holder;
                    View view;
                    // A recycled view is reused only if its tag is a GridViewHolder. Otherwise a
                    // fresh cell is inflated and its holder is stored as the tag for later reuse.
                    if(convertview != null && convertview.getTag() != null && (convertview.getTag() instanceof GridViewHolder))
                    {
                        view = convertview;
                        holder = (GridViewHolder)convertview.getTag();
                    }
                    else
                    {
                        view = inflater.inflate(R.layout.bottom_griditem_img, null);
                        holder = new GridViewHolder(this);
                        holder.icon = (ImageView)view.findViewById(R.id.ItemImage);
                        holder.text = (TextView)view.findViewById(R.id.ItemText);
                        view.setTag(holder);
                    }
                    // The last cell is the fixed "option" entry
                    if(position != items.size() - 1)
                    {
                    	DisplayMetrics dm = new DisplayMetrics();
                    	activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    	// Only URLs containing 32x32 are changed, and String.replace swaps every
                    	// occurrence. At density 1.5, a URL ending icon_32x32.png becomes
                    	// icon_96x96.png. Densities not listed, such as 3.0, fall back to 64x64.
                    	String iconUrl = item.iconUrl;
                    	// Pick the icon size matching the screen density
                    	if(dm.density == 0.75D)
                            iconUrl = iconUrl.replace("32x32", "48x48");
                        else
                        if(dm.density == 1.0D)
                            iconUrl = iconUrl.replace("32x32", "64x64");
                        else
                        if(dm.density == 1.5D)
                            iconUrl = iconUrl.replace("32x32", "96x96");
                        else
                        if(dm.density == 2D)
                            iconUrl = iconUrl.replace("32x32", "128x128");
                        else
                            iconUrl = iconUrl.replace("32x32", "64x64");
                    	activity.imageLoader.loadImage(context, AppLog.buildSizedImageUrl(context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
                        holder.text.setText(item.title);
                        // The listener is set on every bind because a recycled cell still carries
                        // the listener of the item it showed before.
                        view.setOnClickListener(new GridItemClickListener(this, item));
                    }
                    else
                    {
                        holder.icon.setImageResource(R.drawable.button_icon_option);
                        holder.text.setText(activity.getResources().getString(R.string.option));
                        // For the same reason, a reused cell may still hold a
                        // GridItemClickListener from an ordinary item.
                        view.setOnClickListener(new OptionClickListener2(this));
                    }
                    return view;
                   
                }
}
