/*
 * Click handler for a group image cell that launches the group's default action.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener
        implements View.OnClickListener {

    private GridImageAdapter adapter;
    private CategoryNode group;

    GridImageClickListener(GridImageAdapter adapter, CategoryNode group) {
        super();
        this.adapter = adapter;
        this.group = group;
    }

    public final void onClick(View view) {
        // A null or empty action list makes the click do nothing. Otherwise the first action
        // flagged isDefault is chosen, falling back to the first action. Example: with flags
        // false, true, true, the second action is launched.
        if (this.group.actions != null
                && this.group.actions.size() > 0) {
            ActionItem targetAI = (ActionItem) this.group.actions.get(0);
            for (int i = 0; i < this.group.actions.size(); i++) {
                if (((ActionItem) this.group.actions.get(i)).isDefault) {
                    targetAI = (ActionItem) this.group.actions
                            .get(i);
                    break;
                }
            }
            if (targetAI != null)
                ActionLauncher.launch(this.adapter.activity, targetAI,
                        null);
        }
    }
}
