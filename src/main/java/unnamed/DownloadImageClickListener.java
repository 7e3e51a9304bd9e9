/*
 * Menu click handler that runs a new ImageDownloadTask with the adapter's activity and image URL
 * on each click.
 */
package unnamed;

import android.view.View;

final class DownloadImageClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;
	
	DownloadImageClickListener(MenuBarAdapter2 menuAdapter) {
		adapter = menuAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		new ImageDownloadTask(adapter.activity, adapter.imageUrl).execute();
	}
}
