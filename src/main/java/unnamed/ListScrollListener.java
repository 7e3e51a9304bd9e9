/*
 * Loads the next page when the list is scrolled to its last item. Once the list is longer than the
 * screen, the end is reached and more pages remain, the last visible row becomes a loading
 * indicator and the view's load task starts on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListView;

/**
 * ListView的滚动监听器
 * 
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    /**
     * ListView列表
     */
	private CListView listView;

	/**
	 * 构造函数
	 * 参数：视图
	 * @param listView
	 */
	public ListScrollListener(CListView listView) {
		this.listView = listView;
	}

	/**
	 * 滚动状态改变(ListView中不使用此方法)
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 添加滚动监听事件
	 * 对于showMore类型，当屏幕只能显示到最后一个项时，则会显示刷新图标和文字
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Example: 20 items with 8 visible from index 12 gives 12+8 = 20, which is the end. The
		// last-position check stops repeated callbacks at the same position from triggering twice.
		if ((visibleItemCount < totalItemCount)
				&& ((firstVisibleItem + visibleItemCount) == totalItemCount)
				&& (firstVisibleItem != CListView.getLastPosition(this.listView))) {
			// 记录当前第一个可见项位置
			CListView.setLastPosition(this.listView,firstVisibleItem);

			if ((CListView.getPage(this.listView) < CListView
					.getPageCount(this.listView))
					&& !CListView.isLoading(this.listView)) {
				// 获取ListView的最后一个可见项
				View childView = view.getChildAt(visibleItemCount - 1);
			
				// With reset false, the refresh task appends the next page instead of clearing the
				// lists.
				CListView.setReset(this.listView, false);

				//隐藏列表项内容，显示加载中
				childView.findViewById(R.id.listicon).setVisibility(View.GONE);
				// The last visible row must contain listicon, title, summary and loading views for
				// these calls to work.
				childView.findViewById(R.id.title).setVisibility(View.GONE);
				childView.findViewById(R.id.summary).setVisibility(View.GONE);
				childView.findViewById(R.id.loading).setVisibility(View.VISIBLE);

				// The page is advanced before the thread starts, so the counter already shows the
				// page being loaded.
				CListView.nextPage(this.listView);
				//线程工作开启
				new Thread(CListView.getLoadTask(this.listView)).start();
			}
		}
	}
}
