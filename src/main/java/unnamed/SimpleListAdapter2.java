package unnamed;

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

/**
 * Binds the view's full item list, with every row using the listitem layout. Header rows show only
 * a title and tapping them retries. Other rows show an icon, a title and an action button.
 */
public final class SimpleListAdapter2 extends BaseAdapter
{
    private int layoutId;
    ArrayList items;
    BaseActivity activity;
    private LayoutInflater inflater;
    final CListView listView;

    SimpleListAdapter2(CListView clistview, BaseActivity baseactivity)
    {
        super();
    	listView = clistview;
        items = CListView.getListItems(clistview);
        layoutId = R.layout.listitem;
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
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
        // Recycled views are reused as they are, with no holder, and their child views are looked
        // up by id on each bind.
        View view1 = view;
        if(view == null)
        {
            view1 = inflater.inflate(layoutId, viewgroup, false);
           
        }
        FullListItem fulllistitem = (FullListItem)items.get(i);
        // A null entry returns the view without setting any listener.
        if(fulllistitem == null)
            return view1;
        view1.setOnTouchListener(new ListItemTouchListener(this));
        view1.setBackgroundColor(view1.getResources().getColor(R.color.listcolor1));
        
        // Header rows return early and never get setClickable or an item click listener.
        if(fulllistitem instanceof HeaderItem)
        {
            // While a page is loading, the header row gets no title, no actions and no click
            // listener, also when the view last showed a data row.
            if(!CListView.isLoading(listView))
            {
                TextView textview3 = (TextView)view1.findViewById(R.id.title);
                textview3.setVisibility(0);
                textview3.setText(Html.fromHtml(fulllistitem.title));
                textview3.setMinLines(2);
                
                view1.findViewById(R.id.summary).setVisibility(8);
                view1.findViewById(R.id.actionitems).setVisibility(8);
                // Tapping a header row goes to the retry listener.
                view1.setOnClickListener(new CListViewRetryClickListener(this));
            } else
            {
                ((TextView)view1.findViewById(R.id.title)).setText("");
                view1.findViewById(R.id.actionitems).setVisibility(8);
                view1.setOnClickListener(null);
            }
            return view1;
        }
        view1.setClickable(true);
        view1.setOnClickListener(new CListViewItemClickListener(this, fulllistitem));
        
         view1.findViewById(R.id.loading).setVisibility(8);
        
        ImageView imageview = (ImageView)view1.findViewById(R.id.listicon);
        // icon and title must be non-null for the equals checks.
        if(!fulllistitem.iconUrl.equals(""))
        {
            imageview.setVisibility(0);
            // The icon keeps at least 60 by 60 pixels while the image loads.
            imageview.setMinimumWidth(60);
            imageview.setMinimumHeight(60);
            activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, fulllistitem.iconUrl, 0, 0), imageview, activity.iconBitmap, 0, 0, null, 0);
        } else
        {
            imageview.setVisibility(8);
        }
        
        TextView textview4 = (TextView)view1.findViewById(R.id.title);
        if(!fulllistitem.title.equals(""))
        {
            textview4.setVisibility(0);
            textview4.setText(Html.fromHtml(fulllistitem.title));
            textview4.setMinLines(2);
        } else
        {
            textview4.setVisibility(8);
        }
        
        // The summary is always hidden on data rows.
        view1.findViewById(R.id.summary).setVisibility(8);
        
        view1.findViewById(R.id.actionitems).setVisibility(0);
        Button button = (Button)view1.findViewById(R.id.actionbtn);
        // Several actions get a ">>" chooser button, and a single action gets a button with its
        // label. With no actions the button is hidden.
        if(fulllistitem.actions.size() > 1)
        {
            button.setVisibility(0);
            button.setText(">>");
            button.setOnClickListener(new CListViewActionClickListener(this, fulllistitem));
        } else
        if(fulllistitem.actions.size() == 1)
        {
            button.setVisibility(0);
            button.setText(((ActionItem)fulllistitem.actions.get(0)).title);
            button.setOnClickListener(new CListViewRemoveClickListener(this, fulllistitem));
        } else
        {
            button.setVisibility(8);
        }
        return view1;
    }
}
