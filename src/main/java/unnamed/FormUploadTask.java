/*
 * Background task for an API form with attachments. The constructor shows the progress dialog,
 * doInBackground builds the address and parameter string and posts them with the view's upload
 * files, and onPostExecute dismisses the dialog. Then it shows an error or opens a new
 * BaseActivity that carries the parsed reply, the action and the share type.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.view.ActionView;

/**
 * Sends an API form together with its picture or file as multipart/form-data to /action/Show of
 * the pressed button's action, then opens the reply as the next page (for result 60234) or shows
 * its message.
 */
public final class FormUploadTask extends AsyncTask<Object, Integer, ActionItem3> {
    private ActionView view;
    private ActionItem action;
    /**
     * Extra form parameters, appended unchanged after the action's own parameters.
     */
    private String params;
    /**
     * Message of the exception that doInBackground caught; it is read only when the result is
     * null.
     */
    private String error;

    public FormUploadTask(ActionView view, ActionItem action, String params) {
        this.view = view;
        this.action = action;
        this.params = params;
        // The dialog is shown in the constructor, so the task must be created on the UI thread.
        ActionView.getProgressDialog(view).show();
    }

    @Override
    protected final ActionItem3 doInBackground(Object... args) {
        BaseActivity activity = ActionView.getActivity(this.view);
        try {
            // The action's server is resolved to an API base, then "/action/Show." and the
            // configured format are appended.
            String url = ApiRequestParams.resolveApiUrl(activity, this.action.server) + "/action/Show." + ApiRequestParams.format;
            // Parts are joined with no separator added, so actionParam and params must already
            // begin with their own "&".
            String xParam = "ActionID=" + this.action.actionId + "&ZID=" + this.action.zid + "&SourceID=" + this.action.sourceId
                    + this.action.actionParam + this.params + ApiRequestParams.buildRequestParams(activity);
            // The network post runs here, off the UI thread, and the reply is parsed into an
            // ActionItem3 before returning.
            return new ActionItem3(HttpJsonClient.postMultipart(activity, url, xParam, ActionView.getUploadFiles(this.view)));
        } catch (Exception e) {
            // A failed post or parse returns null, and its message is kept for the error dialog.
            this.error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(ActionItem3 result) {
        BaseActivity activity = ActionView.getActivity(this.view);
        ActionView.getProgressDialog(this.view).dismiss();
        // A null result means an exception was caught, so there is no status to offer actions
        // from.
        if (result == null) {
            ActionLauncher.showError(activity, this.error, null);
        } else if (!result.status.success) {
            // The failed status is passed along so the dialog can list its actions.
            ActionLauncher.showError(activity, result.status.message, result.status);
        } else {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("ApiFormShowList", result);
            intent.putExtra("ActionItem", this.action);
            intent.putExtra("ShareType", ActionView.getShareType(this.view));
            // Without keepHistory, the new page leaves the back stack once the user leaves it.
            if (!this.action.keepHistory)
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Started for a result under 60234, so the calling activity can tell this page's
            // answer apart.
            activity.startActivityForResult(intent, 60234);
        }
    }
}
