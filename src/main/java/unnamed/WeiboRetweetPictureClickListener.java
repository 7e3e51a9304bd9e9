/*
 * Bound to the forwarded status of one row. A click starts ImageViewDialogActivity from the
 * adapter's activity and passes only the retweet's picture string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;

/**
 * Opens the retweet's picture full view. It passes the raw picture value under "SourceID", not the
 * sized thumbnail URL.
 */
final class WeiboRetweetPictureClickListener implements View.OnClickListener {

    private WeiboListAdapter adapter;
    private RetweetInfo retweet;

    WeiboRetweetPictureClickListener(WeiboListAdapter adapter, RetweetInfo retweet) {
        this.adapter = adapter;
        this.retweet = retweet;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        // retweet must be non-null here, because its field is read without a check.
        intent.putExtra("SourceID", retweet.picture);
        adapter.activity.startActivity(intent);
    }
}
