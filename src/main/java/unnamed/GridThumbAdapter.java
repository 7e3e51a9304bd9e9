/*
 * Adapter that shows the grid's list items as square thumbnails sized by the grid's item size. Its
 * list starts as the grid's items list, and GridDataRefresher repoints and notifies it on later
 * pages. Each bound cell loads its icon asynchronously and, when tapped, opens that item's link as
 * a fresh first page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.component.MyGridImageView;
import norrinix.client1729098.view.CListGridView;

public final class GridThumbAdapter
        extends BaseAdapter {

    final CListGridView grid;
    ArrayList list;
    private BaseActivity activity;

    GridThumbAdapter(CListGridView gridView, BaseActivity baseactivity) {
        super();
        this.grid = gridView;
        this.list = CListGridView.getItems(gridView);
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
        // A new cell is built only when no view is offered for reuse, and a null item at that
        // point yields null instead of a cell.
        if (view == null) {
            if ((FullListItem) this.list.get(i) == null)
                return null;
            imageview = new MyGridImageView(this.activity,
                    true);
            imageview.setLayoutParams(
                    new AbsListView.LayoutParams(
                            CListGridView.getItemSize(this.grid),
                            CListGridView.getItemSize(this.grid)));
            imageview.setAdjustViewBounds(false);
            // CENTER scale shows the loaded image unscaled in the middle of the square cell.
            imageview.setScaleType(ImageView.ScaleType.CENTER);
        } else
            imageview = (MyGridImageView) view;
        FullListItem item = (FullListItem) this.list.get(i);
        // The URL is built from the item's icon URL and a single size value, while the group grid
        // passes both width and height.
        activity.asyncHelper
                .loadImage(
                        activity,
                        AppLog.buildImageUrl(
                                activity,
                                item.iconUrl,
                                CListGridView.getItemSize(this.grid)),
                        imageview,
                        activity.iconBitmap,
                        0,
                        0,
                        null, 0);
        imageview.setClickable(true);
        imageview
                .setOnClickListener(new GridThumbClickListener(this,
                        item));
        return imageview;
    }
}
