package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.CListGalleryView;

/**
 * 操作选项对话框的点击监听器
 * 
 * 
 */
public final class GalleryItemClickListener3 implements
		DialogInterface.OnClickListener {
	/**
	 * 绑定的视图
	 */
	private CListGalleryView galleryView;
	
	/**
	 * 数据
	 */
	private LoadResult data;
	
	/**
	 * 活动上下文
	 */
	private Context context;
	
	/**
	 * 对话框选择数组
	 */
	private CharSequence[] sequences;

	/**
	 * 构造函数
	 * 参数：galleryView 视图，data 数据，context 上下文，sequences 对话框选择数组
	 * @param galleryView
	 * @param data
	 * @param context
	 * @param sequences
	 */
	public GalleryItemClickListener3(CListGalleryView galleryView,
			LoadResult data, Context context, CharSequence[] sequences) {
		this.galleryView = galleryView;
		this.data = data;
		this.context = context;
		this.sequences = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the action count open those actions in order. The index right after them
		// starts loading only while data.finished is false.
		if (which < this.data.items.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.data.items.get(which),
					null);
		} else if (which == this.data.items.size() && !this.data.finished) {
			// Loading runs on a new thread, not on the thread that delivers the click.
			new Thread(CListGalleryView.getFetchTask(
							this.galleryView)).start();
		}
	}
}
