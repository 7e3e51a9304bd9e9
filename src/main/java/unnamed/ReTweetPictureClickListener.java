/*
 * Opens ImageViewDialogActivity from the adapter's context when the retweeted post's picture in a
 * microblog row is tapped. It passes the retweet's picture URL as the "SourceID" extra, and the
 * adapter attaches it only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ImageViewDialogActivity;

final class ReTweetPictureClickListener implements android.view.View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ContactGroup item;

    ReTweetPictureClickListener(ModuleItemAdapter adapter, ContactGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.extra.weibo.retweet.pictureUrl);
        adapter.context.startActivity(intent);
    }
}
