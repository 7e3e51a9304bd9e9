/*
 * Label click handler created by LabelAdapter. It marks the label's action as selected on the
 * image-and-text grid view, then reloads that view so the reload uses the new selection.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListGridImgTxtView;

final class GridItemClickListener3
        implements View.OnClickListener {

    private LabelAdapter owner;
    private ActionItem item;

    GridItemClickListener3(LabelAdapter owner, ActionItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedAction(this.owner.gridView, this.item);
        CListGridImgTxtView.reload(this.owner.gridView);
    }
}
