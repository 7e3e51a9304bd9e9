/*
 * Adapter that shows the grid's category groups as square image cells sized by the grid's item
 * size. Its list starts as the grid's groups list, and GridDataRefresher repoints and notifies it
 * when later pages arrive. Each bound cell starts an asynchronous image load and gets a click
 * listener for its group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.component.MyGridImageView;
import norrinix.client1729098.view.CListGridView;

public final class GridImageAdapter
        extends BaseAdapter {

    ArrayList list;
    BaseActivity activity;
    private CListGridView grid;

    GridImageAdapter(CListGridView gridView, BaseActivity baseactivity) {
        super();
        this.grid = gridView;
        this.list = CListGridView.getGroups(gridView);
        this.activity = baseactivity;
    }

    public final int getCount() {
        return this.list.size();
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        MyGridImageView imageview;
        CategoryNode group = (CategoryNode) this.list.get(i);
        // A new cell is built only when no view is offered for reuse, and a null group at that
        // point yields null instead of a cell.
        if (view == null) {
            if (group == null)
                return null;
            imageview = new MyGridImageView(this.activity,
                    true);
            imageview.setLayoutParams(
                    new AbsListView.LayoutParams(
                            CListGridView.getItemSize(this.grid),
                            CListGridView.getItemSize(this.grid)));
            imageview.setAdjustViewBounds(false);
        } else
            imageview = (MyGridImageView) view;
        // The image URL is built from the group's icon URL with the item size as both width and
        // height, matching the square cell.
        activity.asyncHelper
                .loadImage(
                        activity,
                        AppLog.buildSizedImageUrl(
                                activity,
                                group.iconUrl,
                                CListGridView.getItemSize(this.grid),
                                CListGridView.getItemSize(this.grid)),
                        imageview,
                        activity.iconBitmap,
                        0,
                        0,
                        null, 0);
        imageview.setClickable(true);
        // A new listener replaces the old one on each bind, so a recycled cell opens the group it
        // now shows.
        imageview.setOnClickListener(
                new GridImageClickListener(this,
                        group));
        return imageview;
    }
}
