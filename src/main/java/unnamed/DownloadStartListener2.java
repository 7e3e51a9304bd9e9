/*
 * WebView download handler that asks before any download starts. Each download start shows a
 * dialog with the warnstring3 message. The confirm button gets a ConfirmDownloadListener holding
 * this listener and the URL, and the cancel button gets a CancelDownloadListener. Nothing is
 * fetched here until a button is pressed.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class DownloadStartListener2 implements android.webkit.DownloadListener
{

        final main activity;

                public DownloadStartListener2(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                /**
                 * Only the URL is passed on for a confirmed download. User agent, disposition,
                 * mime type and length are ignored.
                 */
                public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
                {
                        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new ConfirmDownloadListener(this, url)).setNegativeButton(R.string.cancel, new CancelDownloadListener(this)).show();
                }
}
