/*
 * Runs the same next-page load as FullListRefreshListener, but reaches the CListFullView through a
 * FeedListAdapter. It clears reset, shows the row's loading indicator and advances the page. Then
 * it runs the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

final class FullListReloadListener implements View.OnClickListener {
	private FeedListAdapter owner;
	
	FullListReloadListener(FeedListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View row) {
		CListFullView.setReset(owner.listView, false);
		
		row.findViewById(R.id.title).setVisibility( View.GONE );
		row.findViewById(R.id.summary).setVisibility( View.GONE );
		row.findViewById(R.id.loading).setVisibility( View.VISIBLE );
		
		CListFullView.nextPage(owner.listView);
		new Thread(CListFullView.getLoadRunnable(owner.listView)).start();
	}
}
