/*
 * Highlights the selected grid cell with the pressed color and returns the previously selected
 * cell to the list color.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGridView;

public final class GridItemSelectListener
        implements AdapterView.OnItemSelectedListener {

    private CListGridView grid;
    private int defaultColor;
    private View selectedView;

    public GridItemSelectListener(CListGridView gridview) {
        super();
        this.grid = gridview;
        this.defaultColor = 0;
        this.selectedView = null;
    }

    public final void onItemSelected(AdapterView gridview,
                                     View item, int i, long l) {
        try {
            // The old cell is repainted before defaultColor is set. So the first selection
            // restores nothing, every later one restores listcolor1, and the initial 0 is never
            // painted.
            if (this.selectedView != null)
                this.selectedView.setBackgroundColor(defaultColor);
            this.defaultColor =
                    this.grid.getResources().getColor(
                            R.color.listcolor1);
            this.selectedView = item;
            this.selectedView.setBackgroundColor(
                    item.getResources().getColor(
                            R.color.listcolor_press));
        } catch (Exception e) {
        }
    }

    /**
     * Clears the highlight but keeps selectedView, so the next selection repaints it once more.
     */
    public final void onNothingSelected(AdapterView gridview) {
        if (this.selectedView != null)
            this.selectedView.setBackgroundColor(defaultColor);
    }
}
