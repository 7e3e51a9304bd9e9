/*
 * A refresh callback that loads a page for the list view by calling loadPage with the view's own
 * activity.
 */
package unnamed;

import norrinix.client1729098.view.CListView;

/**
 * 加载更多回调
 * 
 */
public final class ListLoadCallback implements RefreshCallback {
	/**
	 * 绑定的视图
	 */
	private CListView listView;

	/**
	 * 构造函数
	 * 参数：视图
	 * @param listView
	 */
	public ListLoadCallback(CListView listView) {
		this.listView = listView;
	}

	/**
	 * 加载更多数据
	 */
	@Override
	public final void refresh() {
		CListView.loadPage(this.listView, CListView.getActivity(this.listView));
	}
}
