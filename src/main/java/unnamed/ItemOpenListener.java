/*
 * Row click handler that launches the node's default action.
 */
package unnamed;

import android.view.View;

final class ItemOpenListener implements android.view.View.OnClickListener
{
    private CListAdapter adapter;
    private CategoryNode item;

    @Override
    public void onClick(View view)
    {
        ActionItem actionitem;
                        
        // A node with a null or empty action list ignores the click.
        if(item.actions == null || item.actions.size() <= 0)
            return;
        // Starts from the first action and switches to the first one marked isDefault; [a, b
        // (default)] launches b, and with no default it launches a.
        actionitem = (ActionItem)item.actions.get(0);

        for(int i = 0; i < item.actions.size(); i++)
            if(((ActionItem)item.actions.get(i)).isDefault)
            {
                actionitem = (ActionItem)item.actions.get(i);
                break;            
            }

        if(actionitem != null)
            ActionLauncher.launch(adapter.activity, actionitem, null);
            
        return;
    }

    ItemOpenListener(CListAdapter listadapter, CategoryNode categorynode)
    {
        adapter = listadapter;
        item = categorynode;
    }
}
