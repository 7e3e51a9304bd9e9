/*
 * A resume callback that redraws the activity's list info header from the list view's latest load
 * result; it fetches nothing itself.
 */
package unnamed;

import norrinix.client1729098.view.CListView;

/**
 * 刷新回调
 * 
 * 
 */
public final class ListRefreshCallback2 implements ActionCallback {
	/**
	 * 绑定的视图
	 */
	private CListView listView;

	/**
	 * 构造函数
	 * 参数：视图
	 * @param listView
	 */
	public ListRefreshCallback2(CListView listView) {
		this.listView = listView;
	}

	/**
	 * 刷新最新数据
	 */
	@Override
	public final void resume() {
		CListView.getActivity(this.listView).showListInfoHeader(CListView.getLoadResult(this.listView));
	}
}
