/*
 * Retry button of the load error dialog; it starts the view's load task on a fresh thread and then
 * shows the view's progress dialog again while that load runs.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.WeiboDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;

    ErrorDialogRetryListener(LoadErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadTask(task.task.view)).start();
        WeiboDetailPageView.getProgressDialog(task.task.view).show();
    }
}
