/*
 * Handles a pick in a dialog built from a LoadResult. An entry below items.size() launches the
 * matching ActionItem through ActionLauncher, and the entry just past them starts the list view's
 * load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.CListView;

public final class ItemDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    private CListView listView;
    private LoadResult listResult;
	private CharSequence[] entries;
    private Context context;

    public ItemDialogClickListener(CListView clistview, LoadResult loadresult, Context context, CharSequence entries[])
    {
        listView = clistview;
        listResult = loadresult;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // E.g. with 3 items, indexes 0 to 2 launch actions and index 3 is the extra entry.
        if(i < listResult.items.size())
        {
            ActionLauncher.launch(context, (ActionItem)listResult.items.get(i), null);
            return;
        }
        // The extra entry reloads only when finished is false. Any higher index, or the extra entry
        // with finished set, does nothing.
        if(i == listResult.items.size() && !listResult.finished)
        {
            (new Thread(CListView.getLoadTask(listView))).start();
            return;
        } else
        {
            return;
        }
    }

}
