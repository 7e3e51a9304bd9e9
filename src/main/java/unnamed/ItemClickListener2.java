/*
 * Handles a tap on a whole list row by launching one of the item's actions through ActionLauncher,
 * using the item captured when the row was bound. A null or empty action list makes the tap do
 * nothing.
 */
package unnamed;

import android.view.View;

final class ItemClickListener2 implements android.view.View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ContactGroup item;

    ItemClickListener2(ModuleItemAdapter adapter, ContactGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if(item.actions != null && item.actions.size() > 0)
        {
            // Prefer the action marked as default, else the first one
            ActionItem actionitem = (ActionItem)item.actions.get(0);
            // The loop stops at the first action flagged isDefault: with actions [a, b, c] where b
            // and c are flagged, b is launched.
            for(int i = 0; i < item.actions.size(); i++)
                if(((ActionItem)item.actions.get(i)).isDefault)
                {
                    actionitem = (ActionItem)item.actions.get(i);
                    break;
                }

            if(item.actions.size() > 1)
            {
                InnerItem inneritem = new InnerItem(true, null, item);
                ActionLauncher.launch(adapter.context, actionitem, inneritem);
            } else
            if(item.actions.size() == 1 && actionitem != null)
                ActionLauncher.launch(adapter.context, actionitem, (InnerItem)null);
        }
    }
}
