/*
 * A runnable posted after a gallery load returns a failed status; on the handler's thread it asks
 * the gallery view to show that status using its activity.
 */
package unnamed;

import norrinix.client1729098.view.CListGalleryView;

/**
 * 加载更新的线程任务
 * 
 * 
 */
final class PostLoadUpdateTask implements Runnable {

	private GalleryLoadTask loadTask;
	private LoadResult result;
	private String message;

	PostLoadUpdateTask(GalleryLoadTask galleryLoadTask, LoadResult loadResult, String msg) {
		loadTask = galleryLoadTask;
		result = loadResult;
		message = msg;
	}

	@Override
	public final void run() {
		loadTask.galleryView.showLoadResult(CListGalleryView.getActivity(loadTask.galleryView), result);
	}
	
}
