/*
 * Click handler for the following count block; it launches the url stored in the person's
 * following entry, using the update task's activity.
 */
package unnamed;

import android.view.View;

final class FollowingClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private PersonInfo info;

    FollowingClickListener(PersonDetailUpdateTask task, PersonInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, info.following.url, null);
    }
}
