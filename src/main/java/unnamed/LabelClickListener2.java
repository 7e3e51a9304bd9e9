/*
 * Label tap handler from LabelAdapter2. It stores the tapped action as the grid's selected action
 * first, so the reload that follows sees the new selection.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListGridView;

final class LabelClickListener2
        implements View.OnClickListener {

    private LabelAdapter2 adapter;
    private ActionItem item;

    LabelClickListener2(LabelAdapter2 adapter, ActionItem actionitem) {
        super();
        this.adapter = adapter;
        this.item = actionitem;
    }

    public final void onClick(View v) {
        CListGridView.setSelectedAction(this.adapter.grid, this.item);
        CListGridView.reload(this.adapter.grid);
    }
}
