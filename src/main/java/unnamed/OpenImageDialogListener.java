/*
 * Click handler that starts ImageViewDialogActivity from the ActionView's activity, passing the
 * field item's sourceId under the "SourceID" extra. The view is kept only to reach that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;
import norrinix.client1729098.view.ActionView;

public final class OpenImageDialogListener implements View.OnClickListener {
    private ActionItem2 item;
    private ActionView view;

    public OpenImageDialogListener(ActionView view, ActionItem2 item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
