/*
 * Close button of the load-error dialog: finishes the activity of the CListView whose load failed,
 * reached through the ErrorDialogTask and its LoadListTask.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListView;

final class CloseClickListener3 implements android.content.DialogInterface.OnClickListener
{
    private ErrorDialogTask task;

    CloseClickListener3(ErrorDialogTask errordialogtask)
    {
        task = errordialogtask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListView.getActivity(task.owner.view).finish();
    }
}
