/*
 * Handles a tap in the action list dialog, whose rows are the LoadResult items followed by a
 * load-more row.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.WeiboDetailPageView;

/**操作列表对话框的点击事件监听**/
public final class ItemClickListener5 implements
		DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private LoadResult data;
	private Context context;
	private CharSequence[] items;
	public ItemClickListener5(WeiboDetailPageView view,
			LoadResult data,Context context,CharSequence[] items)
	{
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 items, which 0 to 2 launches that item, which 3 starts the load-more thread only
		// while data.finished is false, and larger indices do nothing.
		if(which < data.items.size()){
			/**应用点击命令**/
			ActionLauncher.launch(
					context, 
					(ActionItem) data.items.get(which),
					null);
		}
		else{
			if(which == data.items.size() && !data.finished){
				/**加载更多**/
				new Thread(WeiboDetailPageView.getFailedRunnable(view)).start();
			}
		}
	}
}
