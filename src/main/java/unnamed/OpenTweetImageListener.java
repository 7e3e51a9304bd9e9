/*
 * Click handler for a post's own picture. It starts ImageViewDialogActivity from the adapter's
 * activity and passes item.content.tweet.pictureUrl under "SourceID", the same extra key the other
 * image listeners use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;

final class OpenTweetImageListener implements View.OnClickListener {
    OpenTweetImageListener(FeedListAdapter feedListAdapter, CategoryNode item) {
        this.owner = feedListAdapter;
        this.item = item;
    }

    private CategoryNode item;
    private FeedListAdapter owner;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.content.tweet.pictureUrl);
        this.owner.context.startActivity(intent);
    }
}
