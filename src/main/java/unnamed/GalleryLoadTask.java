/*
 * Fetches one page for the gallery view and routes the outcome. On success it calls showGallery. A
 * failed status is posted to the view's handler as a PostLoadUpdateTask, and an exception is
 * posted as a LoadErrorDialog. The progress dialog is dismissed before either outcome is shown.
 */
package unnamed;

import norrinix.client1729098.view.CListGalleryView;

/**
 * 商品页面的加载线程任务
 * 
 * 
 */
public final class GalleryLoadTask implements Runnable {
	/**
	 * 绑定的视图
	 */
	final CListGalleryView galleryView;

	/**
	 * 构造函数
	 * 参数：绑定的View对象
	 * @param galleryView
	 */
	public GalleryLoadTask(CListGalleryView galleryView) {
		// Package-visible so that the posted error runnables and dialog listeners can reach the
		// view.
		this.galleryView = galleryView;
	}

	/**
	 * 加载时执行
	 */
	@Override
	public final void run() {
		// 正在加载
		CListGalleryView.setLoading(this.galleryView, true);

		// Any exception from fetching, dismissing or showing ends in the catch, which also clears
		// the loading flag.
		try {
			// 获取页面数据
			CListGalleryView.setLoadResult(
					this.galleryView, 
					AppLog.fetchListPage(
						CListGalleryView.getActivity(this.galleryView),
						CListGalleryView.getActionItem(this.galleryView),
						"", CListGalleryView.getPage(this.galleryView), 0,
						CListGalleryView.isForceRequest(this.galleryView)
					)
			);

			// 不在加载中
			CListGalleryView.setForceRequest(this.galleryView, false);
			//结束加载进度
			CListGalleryView.getProgressDialog(this.galleryView).dismiss();

			//如果加载失败则显示提示信息
			if (!CListGalleryView.getLoadResult(this.galleryView).status.success) {
				// The status object of the failed result, together with its message, is handed to
				// the runnable posted to the handler.
				LoadResult result = CListGalleryView.getLoadResult(this.galleryView).status;
				String message = CListGalleryView.getLoadResult(this.galleryView).status.message;
				
				PostLoadUpdateTask updateTask = new PostLoadUpdateTask(this, result, message);
				this.galleryView.handler.post(updateTask);
			} else {
				//加载成功则显示商品数据
				CListGalleryView.showGallery(this.galleryView);
			}
		} catch (Exception e) {
			CListGalleryView.getProgressDialog(this.galleryView).dismiss();
			CListGalleryView.setLoading(this.galleryView, false);
			// The dialog is posted to the handler rather than built here, so it is shown on the
			// handler's looper thread.
			LoadErrorDialog errorDialog = new LoadErrorDialog(this, e);
			this.galleryView.handler.post(errorDialog);
		}

	}
}
