/*
 * Background load for a CShakeView. It marks the view busy and fetches a list page for the view's
 * item at the view's image size. It stores the result and, on success, posts the updater to the
 * view's handler. A failed status or any exception calls showLoadError.
 */
package unnamed;

import norrinix.client1729098.view.CShakeView;

public final class CShakeViewLoader implements Runnable {
	private CShakeView view;

	public CShakeViewLoader(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setBusy(view, true);
			CShakeView.setResult(view, AppLog.fetchListPage(CShakeView.getActivity(view), CShakeView.getItem(view), "", 0,
					CShakeView.getImageSize(view), false));
			if (CShakeView.getResult(view).status.success) {
				// Only the first entry of the result's groups list is used.
				CShakeView.setNode(view, CShakeView.getResult(view).groups.get(0));
				CShakeView.getHandler(view).post(CShakeView.getUpdater(view));
				return;
			}
			view.showLoadError();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			view.showLoadError();
			return;
		}
	}
}
