/*
 * Binds a CListView's list items to the generic listitem layout. A HeaderItem entry becomes a
 * title-only row that retries on click, and it is blanked while the view is loading. Every other
 * FullListItem row shows an icon, a title and an action button whose handler depends on how many
 * actions the item has. Rows are reused without a view holder, so each bind looks its views up
 * again and sets every field it uses.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CListView;

public final class SimpleListAdapter2 extends BaseAdapter
{
    /**
     * Always R.layout.listitem, used by header and data rows alike, which is why the header branch
     * hides views that the data branch shows.
     */
    private int layoutId;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    final CListView listView;

    SimpleListAdapter2(CListView clistview, BaseActivity baseactivity)
    {
        super();
    	listView = clistview;
        // Item list read from the list view when the adapter is built.
        items = CListView.getListItems(clistview);
        layoutId = R.layout.listitem;
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View row = view;
        // Any recycled view is reused as it is, with no tag check. Inflating against the parent
        // with attachToRoot false gives the row the parent's layout params without adding it.
        if(view == null)
        {
            row = inflater.inflate(layoutId, viewgroup, false);
           
        }
        // A null entry returns the row unbound, which may be a freshly inflated one.
        FullListItem fulllistitem = (FullListItem)items.get(i);
        if(fulllistitem == null)
            return row;
        // Set before the header check, so both row kinds get the touch listener and the base
        // background.
        row.setOnTouchListener(new ListItemTouchListener(this));
        row.setBackgroundColor(row.getResources().getColor(R.color.listcolor1));
        
        if(fulllistitem instanceof HeaderItem)
        {
            // While a page is loading, the header row gets no title, no actions and no click
            // listener, also when the view last showed a data row.
            if(!CListView.isLoading(listView))
            {
                TextView titleView = (TextView)row.findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(Html.fromHtml(fulllistitem.title));
                titleView.setMinLines(2);
                
                row.findViewById(R.id.summary).setVisibility(View.GONE);
                row.findViewById(R.id.actionitems).setVisibility(View.GONE);
                // When not loading, a header click goes to CListViewRetryClickListener.
                row.setOnClickListener(new CListViewRetryClickListener(this));
            } else
            {
                ((TextView)row.findViewById(R.id.title)).setText("");
                row.findViewById(R.id.actionitems).setVisibility(View.GONE);
                row.setOnClickListener(null);
            }
            return row;
        }
        // Data rows replace any header listener that a recycled row carried with one that opens
        // this item.
        row.setClickable(true);
        row.setOnClickListener(new CListViewItemClickListener(this, fulllistitem));
        
         row.findViewById(R.id.loading).setVisibility(View.GONE);
        
        ImageView imageview = (ImageView)row.findViewById(R.id.listicon);
        // iconUrl and title must be non-null; an empty string hides the view. A shown icon gets a
        // minimum size of 60 by 60 pixels.
        if(!fulllistitem.iconUrl.equals(""))
        {
            imageview.setVisibility(View.VISIBLE);
            imageview.setMinimumWidth(60);
            imageview.setMinimumHeight(60);
            activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, fulllistitem.iconUrl, 0, 0), imageview, activity.iconBitmap, 0, 0, null, 0);
        } else
        {
            imageview.setVisibility(View.GONE);
        }
        
        TextView titleView = (TextView)row.findViewById(R.id.title);
        if(!fulllistitem.title.equals(""))
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(fulllistitem.title));
            titleView.setMinLines(2);
        } else
        {
            titleView.setVisibility(View.GONE);
        }
        
        // Data rows always hide the summary and show the action area, because a recycled header
        // row may have hidden it.
        row.findViewById(R.id.summary).setVisibility(View.GONE);
        
        row.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
        Button button = (Button)row.findViewById(R.id.actionbtn);
        // Unlike CListAdapter, every action counts here, default ones included. More than one
        // gives a ">>" button for CListViewActionClickListener; exactly one gives a button with
        // that action's title, bound to CListViewRemoveClickListener.
        if(fulllistitem.actions.size() > 1)
        {
            button.setVisibility(View.VISIBLE);
            button.setText(">>");
            button.setOnClickListener(new CListViewActionClickListener(this, fulllistitem));
        } else
        if(fulllistitem.actions.size() == 1)
        {
            button.setVisibility(View.VISIBLE);
            button.setText(((ActionItem)fulllistitem.actions.get(0)).title);
            button.setOnClickListener(new CListViewRemoveClickListener(this, fulllistitem));
        } else
        {
            button.setVisibility(View.GONE);
        }
        return row;
    }
}
