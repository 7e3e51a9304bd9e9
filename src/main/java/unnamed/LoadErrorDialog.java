/*
 * A runnable posted to a handler after a gallery load throws; it shows an alert carrying the
 * exception's message, with retry and close buttons.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGalleryView;

/**
 * 加载错误对话框
 * 
 * 
 */
final class LoadErrorDialog implements Runnable {
	/**
	 * 加载任务
	 */
	final GalleryLoadTask loadTask;
	
	/**
	 * 异常
	 */
	private Exception error;
	
	/**
	 * 构造函数
	 * 参数：galleryLoadTask 任务，error 异常
	 * @param galleryLoadTask
	 * @param error
	 */
	LoadErrorDialog(GalleryLoadTask galleryLoadTask, Exception error) {
	    // Kept package-visible so that both button listeners can reach the task's gallery view.
	    this.loadTask = galleryLoadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the alert is swallowed, and in that case no
		// dialog appears.
		try {
			new AlertDialog.Builder(CListGalleryView
					.getActivity(this.loadTask.galleryView))
					.setIcon(R.drawable.icon32x32).setTitle(
							R.string.prompt).setMessage(
							this.error.getMessage()).setPositiveButton(
							R.string.retry, new LoadErrorRetryListener(this)).setNegativeButton(
							R.string.close, new LoadErrorCloseListener(this))
					.show();
		} catch (Exception e) {
		}
	}
}
