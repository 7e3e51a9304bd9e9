/*
 * Tapping a label makes its item the gallery view's selected item and then reloads that view.
 * Because the selection is stored first, the reload already sees the new choice.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListGalleryView;

final class LabelClickListener implements android.view.View.OnClickListener {
    private LabelListAdapter labelAdapter;
    private ActionItem labelItem;

    LabelClickListener(LabelListAdapter adapter, ActionItem item) {
        super();
        this.labelAdapter = adapter;
        this.labelItem = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setSelectedItem(this.labelAdapter.listView, this.labelItem);
        CListGalleryView.reload(this.labelAdapter.listView);
    }
}
