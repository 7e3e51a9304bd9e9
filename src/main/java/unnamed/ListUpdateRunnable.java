/*
 * Merges a loaded page into a CListFullView's lists and binds them to its list view. A reset
 * clears the feed and full item lists; otherwise the see-more marker left by the previous page is
 * removed. Groups in the result go to the feed list under a FeedListAdapter; if there are no
 * groups, items go to the full list under a FullListAdapter. A new marker is added while more
 * pages remain. It ends by finishing the update and clearing the loading flag that
 * ListLoadRunnable set.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

public final class ListUpdateRunnable implements Runnable {
	private CListFullView view;

	public ListUpdateRunnable(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void run() {
		// A reset replaces all content; CListScrollListener clears reset before loading the next
		// page, so later pages append.
		if (CListFullView.isReset(this.view)) {
			CListFullView.getFeedItems(this.view).clear();
			CListFullView.getFullItems(this.view).clear();
		} else {
			FeedListAdapter feedListAdapter;
			// Removes the trailing marker so new rows follow the last real entry; e.g. 20 groups
			// plus a marker become 20 before page 2 adds its groups.
			if ((CListFullView.getFeedItems(this.view).size() > 0) && 
					((CListFullView.getFeedItems(this.view).get(CListFullView.getFeedItems(this.view).size()-1)) instanceof LoadMoreItem)) {
				CListFullView.getFeedItems(this.view).remove(CListFullView.getFeedItems(this.view).size() - 1);
				// When the page count is 1, the adapter is told right away so the removed marker
				// disappears from the screen.
				if (CListFullView.getPageCount(this.view) == 1) 
				{
					feedListAdapter = (FeedListAdapter) CListFullView.getListView(this.view).getAdapter();
					feedListAdapter.items = CListFullView.getFeedItems(this.view);
					feedListAdapter.notifyDataSetChanged();
				}
			}
			FullListAdapter fullListAdapter;
			if ((CListFullView.getFullItems(this.view).size() > 0) && 
					((CListFullView.getFullItems(this.view).get(CListFullView.getFullItems(this.view).size()-1)) instanceof LoadMoreNote)) {
				CListFullView.getFullItems(this.view).remove(CListFullView.getFullItems(this.view).size() - 1);
				if (CListFullView.getPageCount(this.view) == 1) {
					fullListAdapter = (FullListAdapter) CListFullView.getListView(this.view).getAdapter();
					fullListAdapter.items = CListFullView.getFullItems(this.view);
					fullListAdapter.notifyDataSetChanged();
				}
			}
		}
		
		// Groups win: items are used only when the result has no groups, and when both are empty
		// nothing is added or rebound.
		if (CListFullView.getLoadResult(this.view).groups.size() > 0) 
		{
			for (CategoryNode feedListItem : CListFullView.getLoadResult(this.view).groups) {
				CListFullView.getFeedItems(this.view).add(feedListItem);
			}
			// A marker is added while the result reports more pages than the current page; e.g.
			// pageCount 3 adds one at page 2 but not at page 3.
			if (CListFullView.getLoadResult(this.view).paging.pageCount > CListFullView.getPage(this.view)) {
				CListFullView.getFeedItems(this.view).add(new LoadMoreItem(CListFullView.getContext(this.view).getString(R.string.seemore)));
			}
			FeedListAdapter feedListAdapter;
			// Later pages reuse the current adapter. If it is not a FeedListAdapter, the exception
			// is swallowed and the list is not refreshed.
			if (CListFullView.getPage(this.view) > 1) {
				try {
					feedListAdapter = (FeedListAdapter) CListFullView.getListView(this.view).getAdapter();
					feedListAdapter.items = CListFullView.getFeedItems(this.view);
					feedListAdapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListFullView.getListView(this.view).setAdapter(new FeedListAdapter(this.view, CListFullView.getContext(this.view)));
			}
		} 
		else if (CListFullView.getLoadResult(this.view).items.size() > 0)
		{
			for (FullListItem fullListItem : CListFullView.getLoadResult(this.view).items) {
				CListFullView.getFullItems(this.view).add(fullListItem);
			}
			if (CListFullView.getLoadResult(this.view).paging.pageCount > CListFullView.getPage(this.view)) {
				CListFullView.getFullItems(this.view).add(new LoadMoreNote(CListFullView.getContext(this.view).getString(R.string.seemore)));
			}
			FullListAdapter fullListAdapter;
			if (CListFullView.getPage(this.view) > 1) {
				try {
					fullListAdapter = (FullListAdapter) CListFullView.getListView(this.view).getAdapter();				
					fullListAdapter.items = CListFullView.getFullItems(this.view);
					fullListAdapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListFullView.getListView(this.view).setAdapter(new FullListAdapter(this.view, CListFullView.getContext(this.view)));
			}
		}
		// Loading is cleared last, so the scroll listener cannot start another page until the
		// update has finished.
		CListFullView.finishUpdate(this.view);
		CListFullView.setLoading(this.view, false);
	}
}
