/*
 * Listens for keys on an AlertDialogActivity's dialog; on back it dismisses the dialog and
 * finishes the owning activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import norrinix.client1729098.component.AlertDialogActivity;

/**
 * AlertDialogActivity截获返回按钮处理类
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 父Activity对象
     */
    private AlertDialogActivity activity;

    /**
     * 构造
     * 
     * @param act
     *            父Activity对象
     */
    public BackKeyListener(AlertDialogActivity act) {
        this.activity = act;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {

        // 截获返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            this.activity.finish();
        }
        // Returning true for every key code means the dialog consumes all keys it receives, not
        // only back.
        return true;
    }

}
