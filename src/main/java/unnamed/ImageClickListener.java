/*
 * Opens the image dialog activity for a tapped image, passing the item's source id as the
 * "SourceID" extra. The intent is built and started from the action view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;
import norrinix.client1729098.view.ActionView;

public final class ImageClickListener implements android.view.View.OnClickListener {
    private ActionView actionView;
    private ActionItem2 item;

    public ImageClickListener(ActionView view, ActionItem2 imageItem) {
        this.actionView = view;
        this.item = imageItem;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.actionView).startActivity(intent);
    }
}
