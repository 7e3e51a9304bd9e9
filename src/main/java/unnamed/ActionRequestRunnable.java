/*
 * Loads an ActionView's page data for its current action and stores the result on the view. It
 * dismisses the progress dialog before checking the result. On failure it posts the status to the
 * root view. On success it calls onPageLoaded and marks the view loaded.
 */
package unnamed;

import norrinix.client1729098.view.ActionView;

public final class ActionRequestRunnable implements Runnable
    {
        final ActionView actionView;

        public ActionRequestRunnable(ActionView actionView)
        {
            this.actionView = actionView;
        }

        @Override
        public final void run() {
            try {
                ActionView.setPageData(this.actionView, AppLog.fetchAction(ActionView.getActivity(this.actionView), ActionView.getAction(this.actionView).zid, ActionView.getAction(this.actionView).actionId, ActionView.getAction(this.actionView).sourceId, ActionView.getAction(this.actionView).actionParam, ActionView.getAction(this.actionView), false));
                ActionView.getProgressDialog(this.actionView).dismiss();
                if (!ActionView.getPageData(this.actionView).status.success) {
                    LoadResult loadResult = ActionView.getPageData(this.actionView).status;
                    this.actionView.rootView.post(new ResultPostRunnable(this, loadResult));
                } else {
                    ActionView.onPageLoaded(this.actionView);
                    ActionView.setLoaded(this.actionView, true);
                }
            } catch (Exception exception) {
                // Any exception, including one thrown by the fetch, still dismisses the dialog,
                // and the exception goes to an error dialog posted to the root view.
                ActionView.getProgressDialog(this.actionView).dismiss();
                this.actionView.rootView.post(new ErrorDialogRunnable2(this, exception));
            }
        }
    }
