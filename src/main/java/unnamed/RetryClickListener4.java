/*
 * Retry button of the load-error dialog: starts the list view's load task again on a new thread,
 * so the fetch stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListView;

final class RetryClickListener4 implements android.content.DialogInterface.OnClickListener
{
    private ErrorDialogTask task;

    RetryClickListener4(ErrorDialogTask errordialogtask)
    {
        task = errordialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(CListView.getLoadTask(task.owner.view))).start();
    }
}
