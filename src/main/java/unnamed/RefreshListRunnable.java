/*
 * Runs on the UI handler after a successful LoadDataRunnable. It appends the stored page to the
 * forward adapter in mode 1 or to the comment adapter in mode 2.
 */
package unnamed;

import java.util.ArrayList;

import norrinix.client1729098.R;
import norrinix.client1729098.view.WeiboDetailPageView;

/**
 * Merges a loaded page into the forward or comment adapter and always dismisses the progress dialog
 * afterwards.
 */
final class RefreshListRunnable implements Runnable
{
	private LoadDataRunnable parent;
	RefreshListRunnable(LoadDataRunnable parent)
	{
		this.parent = parent;
	}
	@Override
	public final void run() {
		/**UI操作必须放在主线程中运行
		 * 否则系统将抛出异常**/
	    switch (WeiboDetailPageView.getMode(parent.view)) {
		case 1:
			/**判断集合是否为空**/
			if (WeiboDetailPageView.getListPage(parent.view).content.list.items.size() > 0) {
				try {
					// Removes the last row, where the previous merge put the see-more item.
					// Example: 20 rows plus see-more make 21; a 10-item page with a next link
					// gives 20, then 30, then 31, and the forward page becomes paging.current + 1.
					WeiboDetailPageView.getForwardAdapter(parent.view).comments.remove(
							WeiboDetailPageView.getForwardAdapter(parent.view).getCount() - 1);
					for (ListItem it : (ArrayList<ListItem>) WeiboDetailPageView.getListPage(parent.view).content.list.items)
						WeiboDetailPageView.getForwardAdapter(parent.view).comments.add(it);
					if (WeiboDetailPageView.getListPage(parent.view).content.list.moreItems != null) {
						/*在列表末端添加'加载更多'条目*/
						WeiboDetailPageView.getForwardAdapter(parent.view).comments.add(new SeeMoreItem(
								WeiboDetailPageView.getActivity(parent.view).getString(
											R.string.seemore)));
						// Without a next link, no see-more row is added and the stored page number
						// stays unchanged.
						WeiboDetailPageView.setForwardPage(parent.view, WeiboDetailPageView.getListPage(parent.view).paging.current + 1);
					}
					WeiboDetailPageView.getForwardAdapter(parent.view).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getListPage(parent.view).content.list.items.size() > 0) {
				try {
					// Same merge as for forwards: drop the last row, append the page, then add
					// see-more if a next link exists.
					WeiboDetailPageView.getCommentAdapter(parent.view).comments.remove(
							WeiboDetailPageView.getCommentAdapter(parent.view).getCount() - 1);
					for (ListItem it : (ArrayList<ListItem>) WeiboDetailPageView.getListPage(parent.view).content.list.items)
						WeiboDetailPageView.getCommentAdapter(parent.view).comments.add(it);
					if (WeiboDetailPageView.getListPage(parent.view).content.list.moreItems != null) {
						/**在列表末端添加'加载更多'条目**/
						WeiboDetailPageView.getCommentAdapter(parent.view).comments.add(new SeeMoreItem(
								WeiboDetailPageView.getActivity(parent.view).getString(
											R.string.seemore)));
						WeiboDetailPageView.setCommentPage(parent.view, WeiboDetailPageView.getListPage(
								parent.view).paging.current + 1);
					}
					WeiboDetailPageView.getCommentAdapter(parent.view).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:break;
		}
		// Dismissed in every mode, after an empty page and after any caught exception.
		WeiboDetailPageView.getProgressDialog(parent.view).dismiss();
	}
}
