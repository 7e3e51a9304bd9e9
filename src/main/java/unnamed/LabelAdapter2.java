/*
 * Adapter for the grid's label bar. Each row shows an ActionItem title, colored by whether it is
 * the grid's selected label and marked with an up or down arrow by its style. Rows reuse tagged
 * views through LabelViewHolder. A tap on a title selects that action on the grid and reloads it
 * through LabelClickListener2.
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
import norrinix.client1729098.view.CListGridView;

public final class LabelAdapter2
        extends BaseAdapter {

    final CListGridView grid;
    private ArrayList items;
    private LayoutInflater inflater;

    public LabelAdapter2(CListGridView listview,
                         ArrayList arraylist) {
        super();
        this.grid = listview;
        this.items = arraylist;
        // The inflater comes from the grid's activity, so rows are inflated in that activity's
        // context.
        this.inflater = (LayoutInflater) CListGridView.getActivity(listview).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        LabelViewHolder labelholder = null;
        ActionItem actionitem = (ActionItem) this.items.get(i);
        // A null entry returns the offered view unchanged, which is null when nothing is being
        // recycled.
        if (actionitem == null)
            return view;
        // A view without a LabelViewHolder tag is inflated fresh instead of being reused.
        if (view == null || view.getTag() == null) {
            labelholder = new LabelViewHolder();
            view = this.inflater.inflate(
                    R.layout.labelitem, null);
            labelholder.text = (TextView) view.findViewById(R.id.text);
            labelholder.arrow = (ImageView) view.findViewById(R.id.arrow);
            view.setTag(labelholder);
        } else {
            labelholder = (LabelViewHolder) view.getTag();
        }
        // Selection is by position: the row whose index equals the grid's selected label gets
        // CustomListColor3 and the others CustomListColor2. The color is set on every bind because
        // rows are reused.
        if (CListGridView.getSelectedLabel(this.grid) == i)
            labelholder.text.setTextColor(this.grid.getResources().getColor(R.color.CustomListColor3));
        else
            labelholder.text.setTextColor(this.grid.getResources().getColor(R.color.CustomListColor2));
        // A style of 10 shows the up arrow and 11 shows the down arrow. Any other value leaves
        // whatever image the row already holds.
        if (actionitem.style == 10)
            labelholder.arrow.setImageResource(R.drawable.arrow_label_up);
        else if (actionitem.style == 11)
            labelholder.arrow.setImageResource(R.drawable.arrow_label_down);
        labelholder.text.setText(actionitem.title);
        // The listener sits on the text view, not the row, and is replaced on each bind so a
        // reused row acts for its current item.
        labelholder.text.setOnClickListener(new LabelClickListener2(this, actionitem));
        return view;
    }
}
