/*
 * Shows a non-cancelable alert with the "Message" extra and one confirm button. The confirm flag,
 * the finish action and the callback action are read from the intent in onCreate. They are exposed
 * through static getters, so ConfirmClickListener and BackKeyListener can decide whether to finish
 * with the action code or run the callback action.
 */
package norrinix.client1729098.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import norrinix.client1729098.R;

import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.ConfirmClickListener;

/**
 * A server message as a dialog (extras "Message", "ConfirmFinish", "FinishAction",
 * "CallbackAction"). Confirming either ends with the finish action as the result code (started for
 * result 60234) or opens the callback action.
 */
public class AlertDialogActivity extends Activity {
    private boolean confirmFinish;
    private int finishAction;
    private ActionItem callbackAction;

    public static boolean isConfirmFinish(AlertDialogActivity activity) {
        return activity.confirmFinish;
    }

    public static int getFinishAction(AlertDialogActivity activity) {
        return activity.finishAction;
    }

    public static ActionItem getCallbackAction(AlertDialogActivity activity) {
        return activity.callbackAction;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        // Defaults when the extras are missing: confirmation finishes, the finish action is 0, and
        // callbackAction is null.
        this.confirmFinish = intent.getBooleanExtra("ConfirmFinish", true);
        this.finishAction = intent.getIntExtra("FinishAction", 0);
        this.callbackAction = (ActionItem) intent.getSerializableExtra("CallbackAction");
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(intent.getStringExtra("Message"))
                .setPositiveButton(R.string.ensure, new ConfirmClickListener(this))
                .setOnKeyListener(new BackKeyListener(this))
                .setCancelable(false)
                .show();
    }
}
