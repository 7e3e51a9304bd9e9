package unnamed;

import norrinix.client1729098.view.ContentShowView;

/**
 * ActionCallback bound to one ContentShowView; each resume reads that view's current state.
 */
public final class ContentShowViewExecutor implements ActionCallback {
	private ContentShowView view;

	public ContentShowViewExecutor(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void resume() {
		if (ContentShowView.getPageInfo(view) != null)
			ContentShowView.getActivity(view).showHtmlHeader(ContentShowView.getPageInfo(view));
	}
}
