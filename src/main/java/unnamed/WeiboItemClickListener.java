/*
 * Bound to one row's WeiboItem. A click passes that item's actionItem, with a null third argument,
 * to ActionLauncher.launch using the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped item's actionItem through ActionLauncher, using the adapter's activity.
 */
final class WeiboItemClickListener implements View.OnClickListener {

    private WeiboListAdapter adapter;
    private WeiboItem item;

    WeiboItemClickListener(WeiboListAdapter adapter, WeiboItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.actionItem, null);
    }
}
