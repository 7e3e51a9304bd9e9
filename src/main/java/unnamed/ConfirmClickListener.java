/*
 * Handles the confirm button of an AlertDialogActivity. When the activity is marked to finish on
 * confirm, its finish action code decides between setting a result code before finishing and
 * bringing the main screen forward. Otherwise the activity's callback action, if present, is
 * launched through ActionLauncher and the dialog activity stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import norrinix.client1729098.component.AlertDialogActivity;
import norrinix.client1729098.main;

/**
 * AlertDialogActivity确认按钮点击处理类
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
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
    public ConfirmClickListener(AlertDialogActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {

        if (AlertDialogActivity.isConfirmFinish(activity)) {
            // Codes 1, 2 and 6 become the result code and then reach finish below. Any other code
            // except 7 and 8 finishes without setting a result.
            switch (AlertDialogActivity.getFinishAction(activity)) {
            // 设置退出返回值
            case 1:
                activity.setResult(1);
                break;
            case 2:
                activity.setResult(2);
                break;
            case 6:
                activity.setResult(6);
                break;

            // 回到首页
            case 7: {
                Intent goMainIntent = new Intent(activity, main.class);
                // CLEAR_TOP with SINGLE_TOP reuses a main instance already in the task and removes
                // the activities above it. The early return skips the explicit finish.
                goMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goMainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(goMainIntent);
                return;
            }

            // 回到首页并重新加载
            case 8: {
                Intent goMainIntent = new Intent(activity, main.class);
                goMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goMainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // This extra is the only difference from action 7.
                goMainIntent.putExtra("RELOAD", true);
                activity.startActivity(goMainIntent);
                return;
            }
            }

            // 退出当前Activity
            this.activity.finish();
        } else {
            // 按回调动作处理
            if (AlertDialogActivity.getCallbackAction(activity) != null) {
                ActionLauncher.launch(activity, AlertDialogActivity.getCallbackAction(activity), null);
            }
        }
    }
}
