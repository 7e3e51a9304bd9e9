package unnamed;

import android.view.View;

/**
 * Opens the person's weibo URL through ActionLauncher, using the task's activity.
 */
final class WeiboCountClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private PersonInfo info;

    WeiboCountClickListener(PersonDetailUpdateTask task,
            PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, info.weibo.url, null);
    }
}
