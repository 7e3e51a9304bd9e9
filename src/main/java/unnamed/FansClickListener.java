/*
 * Click handler for the fans count block; it launches the url stored in the person's fans entry,
 * using the update task's activity.
 */
package unnamed;

import android.view.View;

final class FansClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private PersonInfo info;

    FansClickListener(PersonDetailUpdateTask task, PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, info.fans.url, null);
    }
}
