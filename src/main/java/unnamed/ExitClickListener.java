/*
 * Dialog button handler that quits the app. It sets RESULT_OK on the activity, lets MyApplication
 * run exitApp, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.main;

public final class ExitClickListener implements android.content.DialogInterface.OnClickListener
{

        private main activity;

                public ExitClickListener(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                public final void onClick(DialogInterface dialoginterface, int i)
                {
                        activity.setResult(Activity.RESULT_OK);
                        MyApplication.instance.exitApp();
                        // This call runs last, so the result and exitApp are done before the
                        // process ends. Nothing after it executes.
                        System.exit(0);
                }
}
