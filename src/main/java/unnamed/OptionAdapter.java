/*
 * List adapter for the option screen. Each OptionItem supplies the row text and a type that picks
 * the row's click action. Rows are inflated from option_item, and a view holder kept in the view's
 * tag lets recycled rows skip the findViewById lookups. Click listeners receive this adapter so
 * they can reach its activity field.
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

import norrinix.client1729098.OptionListActivity;
import norrinix.client1729098.R;

public final class OptionAdapter extends BaseAdapter
{

    /**
     * The adapter keeps the caller's list itself, not a copy, as its backing data.
     */
    public OptionAdapter(OptionListActivity optionlistactivity, Context context, ArrayList arraylist)
    {
        super();
        activity = optionlistactivity;
        items = new ArrayList();
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The item's type serves as its row id, so two items of the same type report the same id.
        return (long)((OptionItem)items.get(i)).type;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem optionitem = (OptionItem)items.get(i);
        if(optionitem != null)
        {
            OptionViewHolder optionviewholder;
            // A view without a tag is treated as new and inflated again; the tag is what marks
            // that a holder exists.
            if(view == null || view.getTag() == null)
            {
                optionviewholder = new OptionViewHolder(this);
                view = inflater.inflate(R.layout.option_item, null);
                optionviewholder.textView = (TextView)view.findViewById(R.id.text);
                optionviewholder.imageView = (ImageView)view.findViewById(R.id.image);
                view.setTag(optionviewholder);
            } else
            {
                optionviewholder = (OptionViewHolder)view.getTag();
            }
            optionviewholder.textView.setText(optionitem.text);
            // The icon name is built from the position, not the type: row 2 looks up the drawable
            // named icon_menu2, so icons follow row order.
            optionviewholder.imageView.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
            // Types 1 to 6 each attach their own click listener; any other type attaches none
            // here.
            switch(optionitem.type)
            {
            case 3:
                view.setOnClickListener(new MenuOptionListener(this));
                break;

            case 2:
                view.setOnClickListener(new LocalSettingsClickListener(this));
                break;

            case 1:
                view.setOnClickListener(new AccountOptionListener(this));
                break;

            case 4:
                view.setOnClickListener(new ShareClickListener(this));
                break;

            case 5:
                view.setOnClickListener(new AboutDialogListener(this));
                break;

            case 6:
                view.setOnClickListener(new OptionClickListener(this));
                break;
            }
            // The touch listener receives this row's position.
            view.setOnTouchListener(new RoundBackgroundTouchListener(this, i));
            // The list background is set again on every getView call.
            activity.optionListView.setBackgroundResource(R.drawable.roundliview_bg);
        }
        return view;
    }

    ArrayList items;
    final OptionListActivity activity;
    private LayoutInflater inflater;
}
