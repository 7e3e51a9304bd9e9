/*
 * Shows the update prompt on the UI thread, with the version text from UpdateCheckTask and confirm
 * and cancel buttons.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;

final class UpdateDialogTask
  implements Runnable
{
  private String message;
  final UpdateCheckTask owner;
  /**
   * Package-visible so that UpdateConfirmListener, which receives this task, can read the download
   * URL.
   */
  final String apkUrl;

  UpdateDialogTask(UpdateCheckTask owner, String msg, String downloadUrl)
  {
    this.owner = owner;
    this.message = msg;
    this.apkUrl = downloadUrl;
  }

  public final void run()
  {
    // The button labels are resolved from string resources here, while title and icon use resource
    // ids directly.
    String ensure = owner.host.host.activity.getString(R.string.ensureupdate);
    String cancel = owner.host.host.activity.getString(R.string.notupdate);
    new AlertDialog.Builder(owner.host.host.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware).setMessage(this.message).setPositiveButton(ensure, new UpdateConfirmListener(this)).setNegativeButton(cancel, new UpdateCancelListener(this)).show();
  }
}
