package unnamed;

import norrinix.client1729098.view.ContentShowView;

/**
 * RefreshCallback for ContentShowView; refresh reloads the content already shown, in place.
 */
public final class ContentShowViewReloader implements RefreshCallback {
	private ContentShowView view;

	public ContentShowViewReloader(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void refresh() {
		ContentShowView.getWebView(view).reload();
	}
}
