/*
 * Loads the next page of a CListFullView when its load-more row is tapped. The reset flag is
 * cleared here, whereas item taps set it. The row hides its title and summary and shows the
 * loading indicator. Then the page advances and the load runnable runs on a new thread.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

final class FullListRefreshListener implements View.OnClickListener {

	private FullListAdapter owner;
	
	FullListRefreshListener(FullListAdapter adapter) {
		this.owner = adapter;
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
