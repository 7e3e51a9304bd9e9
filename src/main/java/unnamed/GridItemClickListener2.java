package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * Handles a pick from the grid's dialog list. The progress dialog is dismissed first. An index
 * inside the loaded items then launches that item, and the slot just past them starts another load
 * while the result is unfinished.
 */
public final class GridItemClickListener2 implements android.content.DialogInterface.OnClickListener {
    private Context context;
    private LoadResult result;
    private CListGridImgTxtView gridView;
    private CharSequence[] choices;

    public GridItemClickListener2(CListGridImgTxtView view, LoadResult result, Context context, CharSequence[] items) {
        this.gridView = view;
        this.result = result;
        this.context = context;
        this.choices = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
        if(which < this.result.items.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.items.get(which), null);
        }
        else if(which == this.result.items.size() && !this.result.finished) {
            // Unlike the retry path, no progress dialog is shown here. Any other index, such as
            // one past the items of a finished result, does nothing after the dismiss.
            new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
        }
    }
}
