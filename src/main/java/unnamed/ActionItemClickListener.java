/*
 * Runs a feed row's single non-default action. For action id 402, or a removable action of kind 4,
 * it also drops the row's item from the list's items.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListFullView;

final class ActionItemClickListener implements View.OnClickListener {
    ActionItemClickListener(FeedListAdapter feedListAdapter, ActionItem action, CategoryNode item) {
        this.owner = feedListAdapter;
        this.action = action;
        this.item = item;
    }

    private ActionItem action;
    private CategoryNode item;
    private FeedListAdapter owner;

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.owner.context, this.action, null);
        if (this.action.actionId == 402 || (this.action.removable == 1 && this.action.kind == 4)) {
            CListFullView.getFeedItems(this.owner.listView).remove(this.item);
            // A new adapter is needed because FeedListAdapter keeps the item list it got at
            // construction.
            CListFullView.getListView(this.owner.listView).setAdapter(new FeedListAdapter(this.owner.listView, this.owner.context));
        }
    }
}
