/*
 * Posted by the detail page loader after an exception. It shows an alert with the exception's
 * message, a retry button handled by DetailRetryListener and a close button that finishes the
 * page's activity. Exceptions while building or showing the alert are printed and ignored.
 */
package unnamed;

import android.app.AlertDialog;

import norrinix.client1729098.view.CommodityDetailPageView;

final class CommodityDetailPageViewErrorDialog implements Runnable {
	/**
	 * Package-visible so that both button listeners can reach the page view through the loader.
	 */
	final CommodityDetailPageViewLoader loader;
	private Exception error;

	CommodityDetailPageViewErrorDialog(CommodityDetailPageViewLoader pageLoader, Exception exception) {
		this.loader = pageLoader;
		this.error = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.view))
					.setIcon(norrinix.client1729098.R.drawable.icon32x32)
					.setTitle(norrinix.client1729098.R.string.prompt)
					.setMessage(this.error.getMessage())
					.setPositiveButton(norrinix.client1729098.R.string.retry, new DetailRetryListener(this))
					.setNegativeButton(norrinix.client1729098.R.string.close, new CommodityDetailPageViewFinishListener(this)).show();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
