/*
 * Click handler for a row's single action button: launches that action, then may remove the row
 * from the list.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListView;

final class ItemActionListener implements android.view.View.OnClickListener
{
    private CListAdapter adapter;
    private ActionItem action;
    private CategoryNode item;

    ItemActionListener(CListAdapter listadapter, ActionItem actionitem, CategoryNode categorynode)
    {
        adapter = listadapter;
        action = actionitem;
        item = categorynode;
    }

    @Override
 	public final void onClick(View view)
    {
        ActionLauncher.launch(adapter.activity, action, null);
        // The node is removed when actionId is 402, or when removable is 1 and kind is 4 (&& binds
        // first). A new CListAdapter is then set, so the list reads the node list again.
        if(action.actionId == 402 || action.removable == 1 && action.kind == 4)
        {
            CListView.getCategoryItems(adapter.listView).remove(item);
            CListView.getListView(adapter.listView).setAdapter(new CListAdapter(adapter.listView, adapter.activity));
        }
    }
}
