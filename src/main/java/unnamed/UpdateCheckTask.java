/*
 * Checks the server for a newer app version on a worker thread, then posts one of three UI-thread
 * runnables: an update dialog, a failure message or an exception report.
 */
package unnamed;

import norrinix.client1729098.OptionListActivity;
import norrinix.client1729098.R;

final class UpdateCheckTask
  implements Runnable
{
  /**
   * The activity is reached through host.host, so the task depends on MenuOptionListener's owner
   * exposing its activity.
   */
  final MenuOptionListener host;

  UpdateCheckTask(MenuOptionListener owner)
  {
    host = owner;
  }

  public final void run()
  {
    try {
      OptionListActivity activity = host.host.activity;
      // The request URL is the resolved API base, the Update path in the shared format and the
      // shared request parameters.
      String apiUrl = ApiRequestParams.resolveApiUrl(activity, "") + "/utility/Update." + ApiRequestParams.format + "?" + ApiRequestParams.buildRequestParams(activity);
       UpdateResponse response = new UpdateResponse(HttpJsonClient.getJson(activity, apiUrl, 0, true, true));
       if (response.header.success)
       {
         // The dialog text has three lines: the installed version from softversionshow, the
         // server's new version, and the server's update notes.
         String msg = host.host.activity.getString(R.string.currentversion) + "：" + host.host.activity.getString(R.string.softversionshow) + 
           "\n" + host.host.activity.getString(R.string.newversion) + "：" + response.version + 
           "\n" + host.host.activity.getString(R.string.updateinfo) + "：" + response.info;
         String downloadUrl = response.url;
         // All UI work goes through the activity's handler because this method runs off the UI
         // thread.
         host.host.activity.handler.post(new UpdateDialogTask(this, msg, downloadUrl));
       }
       else
       {
         // A response without success is passed on whole for UpdateResultRunnable to report.
         host.host.activity.handler.post(new UpdateResultRunnable(this, response));
       }
    } catch (Exception ex) {
      host.host.activity.handler.post(new UpdateErrorRunnable(this, ex));
    }
  }
}
