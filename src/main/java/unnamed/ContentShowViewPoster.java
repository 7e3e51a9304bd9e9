/*
 * Posted by the HTML loader after a successful fetch; it tells the loader's view to show its page
 * info.
 */
package unnamed;

import norrinix.client1729098.view.ContentShowView;

final class ContentShowViewPoster implements Runnable {
	private ContentShowViewHtmlLoader loader;

	ContentShowViewPoster(ContentShowViewHtmlLoader htmlLoader) {
		this.loader = htmlLoader;
	}

	@Override
	public final void run() {
		ContentShowView.showPageInfo(this.loader.view);
	}
}
