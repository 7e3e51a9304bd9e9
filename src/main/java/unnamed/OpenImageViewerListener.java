/*
 * Click handler for a generic feed row's small image. It starts ImageViewerActivity from the
 * adapter's activity and passes the item's imageSource under "SourceID", not the thumbnail URL the
 * row displays.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

final class OpenImageViewerListener implements View.OnClickListener {
    OpenImageViewerListener(FeedListAdapter feedListAdapter, CategoryNode item) {
        this.owner = feedListAdapter;
        this.item = item;
    }

    private CategoryNode item;
    private FeedListAdapter owner;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner.context, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.item.imageSource);
        this.owner.context.startActivity(intent);
    }
}
