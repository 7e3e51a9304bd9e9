/*
 * Action button handler for nodes with more than one non-default action: passes the node's full
 * action list to ActionLauncher.showActions.
 */
package unnamed;

import android.view.View;

final class MoreClickListener2 implements android.view.View.OnClickListener
{
    private CListAdapter adapter;
    private CategoryNode item;

    MoreClickListener2(CListAdapter listadapter, CategoryNode categorynode)
    {
        adapter = listadapter;
        item = categorynode;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.showActions(adapter.activity, item.actions, null);
    }
}
