/*
 * Dialog button handler that marks the activity's result as RESULT_CANCELED. It does not finish
 * the activity, and the dialog closes by the usual button behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import norrinix.client1729098.main;

public final class CancelResultListener implements DialogInterface.OnClickListener
{

        private main activity;

                public CancelResultListener(main mainActivity)
                {
                        super();
                        activity = mainActivity;
                }

                public final void onClick(DialogInterface dialoginterface, int i)
                {
                        activity.setResult(Activity.RESULT_CANCELED);
                }
}
