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
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public MenuBarAdapter(ImageViewerActivity a, Context c, ArrayList i)
  {
    this.activity = a;
    this.context = c;
    this.items = i;
    this.inflater = ((LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    MenuItemHolder localMenuItemHolder;
    if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof MenuItemHolder)))
    {
      localMenuItemHolder = new MenuItemHolder(this);
      localView = this.inflater.inflate(R.layout.menubar_item, null);
      localMenuItemHolder.icon = ((ImageView)localView.findViewById(R.id.icon));
      localMenuItemHolder.name = ((TextView)localView.findViewById(R.id.name));
      localView.setTag(localMenuItemHolder);
    }
    else
    {
      localMenuItemHolder = (MenuItemHolder)paramView.getTag();
    }
    switch (((ActionItem)this.items.get(paramInt)).type) {
      case 100:
        localMenuItemHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_icon_home));
        localMenuItemHolder.name.setText(this.activity.getResources().getString(R.string.backhome));
        localView.setOnClickListener(new HomeClickListener(this));
        break;
      case 105:
        localMenuItemHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_icon_save));
        localMenuItemHolder.name.setText(this.activity.getResources().getString(R.string.downloadimage));
        localView.setOnClickListener(new DownloadClickListener(this));
        break;
    }
    return localView;
  }
}
