/*
 * Click handler for the more button under the section list; it launches the section's moreUrl, and
 * the update task wires it only when that url is non-null.
 */
package unnamed;

import android.view.View;

final class MoreButtonClickListener implements View.OnClickListener {

    private PersonDetailUpdateTask task;
    private SectionData section;

    MoreButtonClickListener(PersonDetailUpdateTask task, SectionData section) {
        this.task = task;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(task.activity, section.moreUrl, null);
    }
}
