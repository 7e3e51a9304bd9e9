/*
 * Feeds a list of ActionItem labels to a CListGridImgTxtView grid. Each cell shows the action
 * title, coloured with CustomListColor3 when its position is the grid's selected index and with
 * CustomListColor2 otherwise. Styles 10 and 11 set an up or a down arrow. The text view gets a
 * GridItemClickListener3 bound to that action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGridImgTxtView;

public final class LabelAdapter extends BaseAdapter
{
    /**
     * Held as given by the caller; getView casts each entry to ActionItem.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    final CListGridImgTxtView gridView;

    public LabelAdapter(CListGridImgTxtView clistgridimgtxtview, ArrayList arraylist)
    {
    	super();
    	gridView = clistgridimgtxtview;
    	items = arraylist;
    	inflater = (LayoutInflater)CListGridImgTxtView.getContext(clistgridimgtxtview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        View itemView;
        LabelViewHolder holder;
        ActionItem actionitem = (ActionItem)items.get(i);
        itemView = view;
        // A null entry returns the recycled view untouched.
        if(actionitem == null)
            return itemView;
        // Any tagged view is cast to LabelViewHolder, so the grid must only hand back views made
        // by this adapter.
        if(view != null && view.getTag() != null)
        {
            holder = (LabelViewHolder)view.getTag();
        } else
        {
            holder = new LabelViewHolder();
            itemView = inflater.inflate(R.layout.labelitem, null);
            holder.text = (TextView)itemView.findViewById(R.id.text);
            holder.arrow = (ImageView)itemView.findViewById(R.id.arrow);
            itemView.setTag(holder);
        }
        // Both colours are set on every bind, so a recycled cell that was selected is reset.
        if(CListGridImgTxtView.getSelectedIndex(gridView) == i)
        {
        	holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor3));
        } else
        {
        	holder.text.setTextColor(gridView.getResources().getColor(R.color.CustomListColor2));
        }
        // Styles other than 10 and 11 set no arrow, so the arrow keeps the layout's image or
        // whatever a recycled cell last showed.
        if(actionitem.style == 10)
        	holder.arrow.setImageResource(R.drawable.arrow_label_up);
        else
	    if(actionitem.style == 11)
          	holder.arrow.setImageResource(R.drawable.arrow_label_down);
        holder.text.setText(actionitem.title);
        // The listener is set on the text view, not on the cell.
        holder.text.setOnClickListener(new GridItemClickListener3(this, actionitem));
        return itemView;
    }
}
