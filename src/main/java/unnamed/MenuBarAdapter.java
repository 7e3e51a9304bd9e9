/*
 * List adapter for the image viewer's menu bar: it maps each ActionItem type to an icon, a label
 * and a click action, reusing row views through a MenuItemHolder stored as each view's tag.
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

import norrinix.client1729098.ImageViewerActivity;
import norrinix.client1729098.R;

public final class MenuBarAdapter extends BaseAdapter
{
  /**
   * Package-visible so that the click listeners can reach the viewer activity.
   */
  final ImageViewerActivity activity;
  /**
   * Package-visible so that HomeClickListener can start the main activity from it.
   */
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public MenuBarAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The id is just the position, so ids are not stable if the list changes.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    MenuItemHolder holder;
    // A recycled view is reused only if its tag is a MenuItemHolder; otherwise a new row is
    // inflated, so views from other adapters are never cast to the wrong holder type.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuItemHolder)))
    {
      holder = new MenuItemHolder(this);
      // Inflating with a null parent means the row's root layout parameters from XML are not
      // applied.
      view = this.inflater.inflate(R.layout.menubar_item, null);
      holder.icon = ((ImageView)view.findViewById(R.id.icon));
      holder.name = ((TextView)view.findViewById(R.id.name));
      view.setTag(holder);
    }
    else
    {
      holder = (MenuItemHolder)convertView.getTag();
    }
    // Type 100 gives the home item and type 105 the save-image item; any other type leaves the row
    // as inflated, or as recycled with its previous icon, text and click listener.
    switch (((ActionItem)this.items.get(position)).type) {
      case 100:
        holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_icon_home));
        holder.name.setText(this.activity.getResources().getString(R.string.backhome));
        // A new listener is attached on every getView call, so a recycled row always acts on the
        // item now at its position.
        view.setOnClickListener(new HomeClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_icon_save));
        holder.name.setText(this.activity.getResources().getString(R.string.downloadimage));
        view.setOnClickListener(new DownloadClickListener(this));
        break;
    }
    return view;
  }
}
