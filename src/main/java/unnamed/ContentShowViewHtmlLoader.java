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
			// Runs only while u reports false. d is set to true before the fetch, and the success
			// and exception paths set it back to false.
			if (ContentShowView.u(view) == false) {
				AppLog.logDebug("ZhuiDebug", "screenwidth" + ContentShowView.v(view) + ":");
				ContentShowView.d(view, true);
				// When w is 1, a fresh StringBuilder replaces the previous one before the fetch.
				if (ContentShowView.w(view) == 1)
					ContentShowView.a(view, new StringBuilder());
				// If the preferences are missing, NoOptimize defaults to 0 and NightMode to false.
				int noOptimize = ContentShowView.x(view).getInt("NoOptimize", 0);
				boolean nightMode = ContentShowView.x(view).getBoolean("NightMode",
						false);
				ContentShowView.e(view, nightMode);
				ContentShowView
						.a(view,
								AppLog.fetchContentPage(ContentShowView.f(view),
										ContentShowView.y(view).zid,
										ContentShowView.y(view).actionId,
										ContentShowView.z(view),
										ContentShowView.y(view).actionParam,
										ContentShowView.w(view), noOptimize,
										ContentShowView.A(view),
										ContentShowView.B(view),
										ContentShowView.v(view),
										ContentShowView.y(view),
										"1".equals(ContentShowView.B(view))));
				ContentShowView.c(view, "0");
				ContentShowView.C(view).dismiss();
				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On success the view update is posted through o. Otherwise the failed result goes
				// straight to view.a.
				if (ContentShowView.s(view).status.success) {
					ContentShowView.o(view).post(
							new ContentShowViewPoster(this));
					ContentShowView.d(view, false);
					return;
				}
				ContentShowView.C(view).dismiss();
				LoadResult result = ContentShowView.s(view).status;
				view.a(ContentShowView.f(view), result);
			}
		} catch (Exception e) {
			// Any exception clears d, closes the dialog and posts an error task through o.
			e.printStackTrace();
			ContentShowView.d(view, false);
			ContentShowView.C(view).dismiss();
			ContentShowView.o(view).post(
					new ContentErrorTask(this, e));
		}
	}
}
