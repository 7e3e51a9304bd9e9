/*
 * The retry button of the load error dialog: it shows the progress dialog again and starts the
 * view's fetch task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGalleryView;

/**
 * 加载失败对话框的重试监听器
 * 
 * 
 */
final class LoadErrorRetryListener implements DialogInterface.OnClickListener {

	/**
	 * LoadErrorDialog 对话框
	 */
	private LoadErrorDialog dialog;

	/**
	 * 构造函数
	 * 绑定的LoadErrorDialog对话框
	 * @param dialog
	 */
	LoadErrorRetryListener(LoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Shown again because the failed load dismissed it.
		CListGalleryView.getProgressDialog(this.dialog.loadTask.galleryView)
				.show();
		new Thread(CListGalleryView.getFetchTask(
						this.dialog.loadTask.galleryView)).start();
	}
}
