/*
 * Click handler for a choice dialog built from a LoadResult's action items, with one extra index
 * past the last item for loading more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridView;

public final class GridDialogClickListener
        implements DialogInterface.OnClickListener {
    private CListGridView grid;
    private LoadResult status;
    private Context context;
    private CharSequence[] items;

    public GridDialogClickListener(CListGridView gridView,
                                   LoadResult status,
                                   Context context,
                                   CharSequence[] choices) {
        super();
        this.grid = gridView;
        this.status = status;
        this.context = context;
        this.items = choices;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // An index below the item count launches that action. The index just past the last item
        // fetches again unless the result is finished. Example: with 3 items, index 3 starts the
        // fetch task and index 4 does nothing.
        if (i < this.status.items.size())
            ActionLauncher.launch(
                    this.context,
                    (ActionItem) this.status.items.get(i), null);
        else if (i == this.status.items.size() && !this.status.finished)
            (new Thread(CListGridView.getFetchTask(this.grid))).start();
    }
}
