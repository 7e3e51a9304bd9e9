/*
 * The close button of the load error dialog: it finishes the activity that owns the gallery view,
 * reached through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CListGalleryView;

/**
 * 加载失败的关闭监听器
 * 
 * 
 */
final class LoadErrorCloseListener implements DialogInterface.OnClickListener {

	/**
	 * 绑定的LoadErrorDialog对话框
	 */
	private LoadErrorDialog dialog;

	LoadErrorCloseListener(LoadErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(this.dialog.loadTask.galleryView)
				.finish();
	}
}
