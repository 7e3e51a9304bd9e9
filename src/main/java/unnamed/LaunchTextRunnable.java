/*
 * Runnable that updates the launch screen's launchtxt label with the loadicon string followed by
 * the quoted name and an ellipsis. For the name News, it appends "News"... to that string. It
 * touches a view, so it must run on the UI thread.
 */
package unnamed;

import android.widget.TextView;

import norrinix.client1729098.R;

final class LaunchTextRunnable implements Runnable
{

        private StartupLoader owner;
        private String name;

                LaunchTextRunnable(StartupLoader startuploader, String name)
                {
                        super();
                        owner = startuploader;
                        this.name = name;
                }

                public final void run()
                {
                        ((TextView)owner.activity.findViewById(R.id.launchtxt)).setText((new StringBuilder()).append(owner.activity.getString(R.string.loadicon)).append("\"").append(name).append("\"...").toString());
                }
}
