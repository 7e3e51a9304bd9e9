/*
 * Click handler for the follow button on a person page; it passes that button's url to
 * ActionLauncher, using the update task's activity as the context.
 */
package unnamed;

import android.view.View;

final class ActionButtonClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private ButtonInfo button;

    ActionButtonClickListener(PersonDetailUpdateTask task,
            ButtonInfo button) {
        this.task = task;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, button.url, null);
    }
}
