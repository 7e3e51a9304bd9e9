/*
 * Click handler that is set on the action button only when its ButtonInfo is active; it launches
 * the button's url from the update task's activity.
 */
package unnamed;

import android.view.View;

final class EnabledActionButtonClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private ButtonInfo button;

    EnabledActionButtonClickListener(PersonDetailUpdateTask task,
            ButtonInfo button) {
        this.task = task;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, button.url, null);
    }
}
