/*
 * Close button of the load error dialog; it finishes the activity that holds the detail view,
 * which it reaches through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.WeiboDetailPageView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;

    ErrorDialogCloseListener(LoadErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(task.task.view).finish();
    }
}
