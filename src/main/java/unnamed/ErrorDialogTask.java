/*
 * Runs on the list view's UI handler after LoadListTask catches an exception, and shows a dialog
 * with that exception's message. Retry starts the view's load task on a new thread; Close finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListView;

final class ErrorDialogTask implements Runnable
{
    final LoadListTask owner;
    private Exception error;

    ErrorDialogTask(LoadListTask task, Exception exception)
    {
        owner = task;
        error = exception;
    }
//加载数据错误处理
    @Override
    public final void run()
    {
        // Any failure while building or showing the dialog is caught and dropped.
        try
        {
            (new AlertDialog.Builder(CListView.getActivity(owner.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener4(this)).setNegativeButton(R.string.close, new CloseClickListener3(this)).show();
        }
        catch(Exception ex) { }
    }
}
