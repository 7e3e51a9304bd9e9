/*
 * Adapts a list of ActionItem labels for a CListView. getView builds or reuses a labelitem row for
 * each label. It colors the row's text by whether its position matches the view's selected label
 * and sets the arrow image from the item's style. It then attaches a listener that selects that
 * label and reloads the page. The list is stored as passed in, so getCount and getItem read its
 * current contents.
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

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.view.CListView;

public final class CListViewAdapter extends BaseAdapter
{
  /**
   * listView and activity are package-visible so that CListViewAdapterItemClickListener can reach
   * them.
   */
  final CListView listView;
  BaseActivity activity;
  /**
   * This is a raw list; getView casts each entry to ActionItem, so an entry of another type throws
   * ClassCastException there.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  public CListViewAdapter(CListView cListView, BaseActivity baseActivity, ArrayList itemList)
  {
    super();
    this.listView = cListView;
    this.activity = baseActivity;
    this.items = itemList;
    // The inflater is fetched once from the activity and reused for every new row.
    this.inflater = ((LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The id is the position itself, so position 3 gives id 3.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    View itemView;
    // A null entry gets no row of its own; convertView is returned as it is.
    if (item == null)
    {
      itemView = convertView;
    }
    else
    {
      LabelViewHolder holder;
      // Rows without a LabelViewHolder tag are inflated anew, so only rows built here get recycled.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (LabelViewHolder)convertView.getTag();
        itemView = convertView;
      }
      else
      {
        holder = new LabelViewHolder();
        itemView = this.inflater.inflate(norrinix.client1729098.R.layout.labelitem, null);
        holder.text = ((TextView)itemView.findViewById(norrinix.client1729098.R.id.text));
        holder.arrow = ((ImageView)itemView.findViewById(norrinix.client1729098.R.id.arrow));
        itemView.setTag(holder);
      }
      // highlight the currently selected label
      if (CListView.getSelectedLabel(this.listView) == position)
        holder.text.setTextColor(this.listView.getResources().getColor(norrinix.client1729098.R.color.CustomListColor3));
      else
        holder.text.setTextColor(this.listView.getResources().getColor(norrinix.client1729098.R.color.CustomListColor2));
      // Only style values 10 and 11 change the arrow image.
      if (item.style == 10)
        holder.arrow.setImageResource(norrinix.client1729098.R.drawable.arrow_label_up);
      else if (item.style == 11)
        holder.arrow.setImageResource(norrinix.client1729098.R.drawable.arrow_label_down);
      // Text and listener are set on every call because a reused row still carries the previous
      // label's values; the new listener replaces the old one.
      holder.text.setText(item.title);
      holder.text.setOnClickListener(new CListViewAdapterItemClickListener(this, item));
    }
    return itemView;
  }
}
