/*
 * Runs on the view's handler after a load exception and shows an alert with the exception's
 * message. The alert has a retry button and a close button that finishes the activity, and both
 * listeners reach the view through the task field. An exception while building or showing the
 * dialog is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

final class LoadErrorDialogTask implements Runnable {
    final HtmlLoadTask task;
    private Exception error;

    LoadErrorDialogTask(HtmlLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(task.view))
                    .setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
                    .setNegativeButton(R.string.close, new ErrorDialogCloseListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
