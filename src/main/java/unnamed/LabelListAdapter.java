/*
 * Adapts a list of action items into label rows for the gallery view. Each row shows the item's
 * title and colors it to mark the gallery's selected index. The row also sets an up or down arrow
 * from the item's style and wires the title to LabelClickListener, which selects that item and
 * reloads the gallery.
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

import norrinix.client1729098.view.CListGalleryView;

public final class LabelListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList labelItems;
    final CListGalleryView listView;

    public LabelListAdapter(CListGalleryView view, ArrayList items) {
        super();
        this.listView = view;
        this.labelItems = items;
        // The inflater is taken once from the gallery view's activity and reused for every row.
        this.inflater = (LayoutInflater) CListGalleryView.getActivity(this.listView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.labelItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.labelItems.get(position);
    }

    @Override
    public final long getItemId(int id) {
        return (long) id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LabelViewHolder holder;
        ActionItem item = (ActionItem) this.labelItems.get(position);
        if(item == null) {
            // A null entry returns whatever view was offered for reuse, which may itself be null.
            view = convertView;
        }
        else {
            // A reused view without a holder tag cannot be rebound, so a fresh row is inflated
            // instead.
            if(convertView == null || convertView.getTag() == null) {
                holder = new LabelViewHolder();
                view = this.inflater.inflate(norrinix.client1729098.R.layout.labelitem, null);
                holder.text = (TextView) view.findViewById(norrinix.client1729098.R.id.text);
                holder.arrow = (ImageView) view.findViewById(norrinix.client1729098.R.id.arrow);
                view.setTag(holder);
            }
            else {
                holder = (LabelViewHolder) convertView.getTag();
                view = convertView;
            }

            // The color is set on every bind, so a recycled row never keeps the selected color of
            // its old position.
            if(CListGalleryView.getSelectedIndex(this.listView) == position) {
                holder.text.setTextColor(this.listView.getResources().getColor(norrinix.client1729098.R.color.CustomListColor3));
            }
            else {
                holder.text.setTextColor(this.listView.getResources().getColor(norrinix.client1729098.R.color.CustomListColor2));
            }

            // Style 10 gives the up arrow and style 11 the down arrow; other styles do not set the
            // arrow image.
            if(item.style == 10) {
                holder.arrow.setImageResource(norrinix.client1729098.R.drawable.arrow_label_up);
            }
            else {
                if(item.style == 11) {
                    holder.arrow.setImageResource(norrinix.client1729098.R.drawable.arrow_label_down);
                }
            }

            holder.text.setText(item.title);
            // Only the text view takes the click, not the whole row or the arrow.
            holder.text.setOnClickListener(new LabelClickListener(this, item));
        }

        return view;
    }
}
