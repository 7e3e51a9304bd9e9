/*
 * Loads the next page of a CListFullView when the user scrolls to its bottom. It checks the view's
 * stored last position, page counters and loading flag, turns the last visible row into a loading
 * row, advances the page, then runs the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

public final class CListScrollListener implements AbsListView.OnScrollListener {
	private CListFullView view;
	
	public CListScrollListener(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This fires only when the list is longer than the screen, the last item is on screen, and
		// this first position was not handled already; e.g. 10 visible of 30 total fires at first
		// item 20.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) &&
				(firstVisibleItem != CListFullView.getLastPosition(this.view))) {
			CListFullView.setLastPosition(this.view, firstVisibleItem);
			if ((CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view)) && 
					(!CListFullView.isLoading(this.view))) {
				View filledView = absListView.getChildAt(visibleItemCount - 1);
				CListFullView.setReset(this.view, false);
				filledView.findViewById(R.id.title).setVisibility(View.GONE);
				filledView.findViewById(R.id.summary).setVisibility(View.GONE);
				filledView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
				// The page must advance before the thread starts, because ListLoadRunnable reads
				// getPage for its fetch.
				CListFullView.nextPage(this.view);
				new Thread(CListFullView.getLoadRunnable(this.view)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
		
	}
}
