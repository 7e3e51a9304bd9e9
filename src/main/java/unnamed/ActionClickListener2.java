package unnamed;

import android.view.View;

/**
 * Shows a menu built from item.actions as passed, with the default action not filtered out.
 */
final class ActionClickListener2 implements View.OnClickListener {
    ActionClickListener2(FeedListAdapter feedListAdapter, CategoryNode item) {
        this.owner = feedListAdapter;
        this.item = item;

    }

    private CategoryNode item;
    private FeedListAdapter owner;

    @Override
    public final void onClick(View v) {
        ActionLauncher.showActions(this.owner.context, this.item.actions, null);
    }
}
