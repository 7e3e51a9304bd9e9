package unnamed;

import norrinix.client1729098.view.ContentShowView;

public final class ContentShowViewHtmlLoader implements Runnable {
	final ContentShowView view;

	public ContentShowViewHtmlLoader(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			// Runs only while isLoading reports false. The loading flag is set before the fetch, and the
			// success and exception paths clear it again.
			if (ContentShowView.isLoading(view) == false) {
				AppLog.logDebug("ZhuiDebug", "screenwidth" + ContentShowView.getPicWidth(view) + ":");
				ContentShowView.setLoading(view, true);
				// When the load mode is 1, a fresh StringBuilder replaces the previous one before the fetch.
				if (ContentShowView.getLoadMode(view) == 1)
					ContentShowView.setHtml(view, new StringBuilder());
				// If the preferences are missing, NoOptimize defaults to 0 and NightMode to false.
				int noOptimize = ContentShowView.getPrefs(view).getInt("NoOptimize", 0);
				boolean nightMode = ContentShowView.getPrefs(view).getBoolean("NightMode",
						false);
				ContentShowView.setNightMode(view, nightMode);
				ContentShowView
						.setPageInfo(view,
								AppLog.fetchContentPage(ContentShowView.getActivity(view),
										ContentShowView.getItem(view).zid,
										ContentShowView.getItem(view).actionId,
										ContentShowView.getSourceId(view),
										ContentShowView.getItem(view).actionParam,
										ContentShowView.getLoadMode(view), noOptimize,
										ContentShowView.getNav(view),
										ContentShowView.getRefresh(view),
										ContentShowView.getPicWidth(view),
										ContentShowView.getItem(view),
										"1".equals(ContentShowView.getRefresh(view))));
				ContentShowView.setRefresh(view, "0");
				ContentShowView.getProgressDialog(view).dismiss();
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On success the view update is posted through the handler. Otherwise the failed result
				// goes straight to view.showLoadError.
				if (ContentShowView.getPageInfo(view).status.success) {
					ContentShowView.getHandler(view).post(
							new ContentShowViewPoster(this));
					ContentShowView.setLoading(view, false);
					return;
				}
				ContentShowView.getProgressDialog(view).dismiss();
				LoadResult result = ContentShowView.getPageInfo(view).status;
				view.showLoadError(ContentShowView.getActivity(view), result);
			}
		} catch (Exception e) {
			// Any exception clears the loading flag, closes the dialog and posts an error task through
			// the handler.
			e.printStackTrace();
			ContentShowView.setLoading(view, false);
			ContentShowView.getProgressDialog(view).dismiss();
			ContentShowView.getHandler(view).post(
					new ContentErrorTask(this, e));
		}
	}
}
