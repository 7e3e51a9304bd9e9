package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class DownloadStartListener2 implements android.webkit.DownloadListener
{

        final main activity;

                public DownloadStartListener2(main main1)
                {
                        super();
                        activity = main1;
                }

                /**
                 * Only the URL (s) is passed on for a confirmed download. User agent, disposition,
                 * mime type and length are ignored.
                 */
                public final void onDownloadStart(String s, String s1, String s2, String s3, long l)
                {
                        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new ConfirmDownloadListener(this, s)).setNegativeButton(R.string.cancel, new CancelDownloadListener(this)).show();
                }
}
