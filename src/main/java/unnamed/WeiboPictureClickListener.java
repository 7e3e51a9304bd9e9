/*
 * Bound to one row's item. A click starts ImageViewDialogActivity from the adapter's activity,
 * with the item's picture string as the only extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;

/**
 * Opens the item's picture full view. It passes the raw picture value under "SourceID", not the
 * sized URL built for the thumbnail.
 */
final class WeiboPictureClickListener implements View.OnClickListener {

    private WeiboListAdapter adapter;
    private WeiboItem item;

    WeiboPictureClickListener(WeiboListAdapter adapter, WeiboItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        // A null picture still starts the activity, with a null extra.
        intent.putExtra("SourceID", item.picture);
        adapter.activity.startActivity(intent);
    }
}
