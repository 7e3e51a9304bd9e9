/*
 * Merges one loaded page into the list view. A reset clears both lists; otherwise the see-more
 * marker left by the previous page is removed. The labels are shown or refreshed. Then the
 * result's category groups, or else its flat items, are appended, followed by a new see-more
 * marker while more pages remain. Page 1 gets a new adapter; later pages point the current adapter
 * at the list and notify it.
 */
package unnamed;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListView;

/**
 * ListView的上拉更多加载的线程任务类
 * 
 * 
 */
public final class ListRefreshTask implements Runnable {
	/**
	 * 绑定的视图
	 */
	private CListView listView;

	/**
	 * 构造函数
	 * @param listView
	 */
	public ListRefreshTask(CListView listView) {
		this.listView = listView;
	}

	/**
	 * 线程任务
	 */
	@Override
	public final void run() {
		if (CListView.isReset(this.listView)) {
			CListView.getCategoryItems(this.listView).clear();
			CListView.getListItems(this.listView).clear();
		} else {
			// The see-more row is appended last further below, so only the final element is
			// checked and removed; the next page is then appended where the row stood.
			if (CListView.getCategoryItems(this.listView).size() > 0) {
				if (CListView.getCategoryItems(this.listView).get(
						CListView.getCategoryItems(this.listView).size() - 1) instanceof LoadMoreItem) {

					CListView.getCategoryItems(this.listView)
							.remove(CListView.getCategoryItems(this.listView)
									.size() - 1);
					// With a single page the adapter is updated right away, since pageCount 1
					// never adds a see-more row back below.
					if (CListView.getPageCount(this.listView) == 1) {
						CListAdapter adapter = ((CListAdapter) CListView
								.getListView(this.listView).getAdapter());
						adapter.items = CListView.getCategoryItems(this.listView);
						adapter.notifyDataSetChanged();
					}
				}
			}
			// The same removal applies to the flat list, whose marker is a HeaderItem shown
			// through SimpleListAdapter2.
			if (CListView.getListItems(this.listView).size() > 0) {
				if (CListView.getListItems(this.listView).get(
						CListView.getListItems(this.listView).size() - 1) instanceof HeaderItem) {

					CListView
							.getListItems(this.listView)
							.remove(CListView.getListItems(this.listView).size() - 1);
					if (CListView.getPageCount(this.listView) == 1) {
						SimpleListAdapter2 adapter = ((SimpleListAdapter2) CListView
								.getListView(this.listView).getAdapter());
						adapter.items = CListView.getListItems(this.listView);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}

		// If items already exist, the header is updated in place; if both lists are empty, this is
		// the first display, done with showLabels.
		if ((CListView.getCategoryItems(this.listView).size() > 0)
				|| (CListView.getListItems(this.listView).size() > 0)) {
			
			CListView.refreshLabels(this.listView,
					CListView.getLoadResult(this.listView).labels);
		} else {
			listView.showLabels(
					CListView.getLoadResult(this.listView).labels);
		}
	
		// Groups take precedence over items: a result that has both appends only its groups.
		if (CListView.getLoadResult(this.listView).groups.size() > 0) {
			for (CategoryNode item : CListView.getLoadResult(this.listView).groups) {
				CListView.getCategoryItems(this.listView).add(item);
			}

			//还有更多页时追加“查看更多”项
			int pageCount = CListView.getLoadResult(this.listView).paging.pageCount;
            // The marker is added while pages remain; for example, with pageCount 3, pages 1 and 2
            // get a see-more row and page 3 does not.
            if(pageCount > CListView.getPage(this.listView)) {
            	CListView.getCategoryItems(this.listView).add(
            			new LoadMoreItem(
            					CListView.getActivity(
            							this.listView).getString(
            							R.string.seemore)));
            }
            
            //设置listAdapter适配器
			if (CListView.getPage(this.listView) > 1) {
				// A missing adapter or one of another type throws, and the empty catch skips the
				// refresh.
				try {
					CListAdapter adapter = ((CListAdapter) CListView
							.getListView(this.listView).getAdapter());
					adapter.items = CListView.getCategoryItems(this.listView);
					adapter.notifyDataSetChanged();

				} catch (Exception e) {
				}
			} else {
				// Page 1 replaces any existing adapter with a new one built from the view.
				CListAdapter adapter = new CListAdapter(
						this.listView,
						CListView.getActivity(this.listView));
				CListView.getListView(this.listView).setAdapter(adapter);
			}
		}else if (CListView.getLoadResult(this.listView).items.size() > 0) {
			// Reached only when the result has no groups.
			for (FullListItem item : CListView.getLoadResult(this.listView).items) {
				CListView.getListItems(this.listView).add(item);
			}
			//还有更多页时追加“查看更多”项
			int pageCount = CListView.getLoadResult(this.listView).paging.pageCount;
            if(pageCount > CListView.getPage(this.listView)) {
            	CListView.getListItems(this.listView).add(
						new HeaderItem(CListView.getActivity(
								this.listView).getString(R.string.seemore)));
            }
      
            //设置listAdapter适配器
			if (CListView.getPage(this.listView) > 1) {
				try {
					SimpleListAdapter2 adapter = ((SimpleListAdapter2) CListView
							.getListView(this.listView).getAdapter());
					adapter.items = CListView.getListItems(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				SimpleListAdapter2 adapter = new SimpleListAdapter2(
						this.listView,
						CListView.getActivity(this.listView));
				CListView.getListView(this.listView).setAdapter(adapter);
			}
		}

		// Loading is cleared before the result is shown, so scrolling can load the next page.
		CListView.setLoading(this.listView, false);
		// The header is drawn from the same load result that was merged above.
		CListView.getActivity(this.listView).showListInfoHeader(CListView.getLoadResult(this.listView));
	}
}
