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
			// The flag is set before the fetch, and CShakeViewUpdater clears it after drawing.
			CShakeView.a(view, true);
			CShakeView.a(view, AppLog.fetchListPage(CShakeView.b(view), CShakeView.c(view), "", 0,
					CShakeView.d(view), false));
			if (CShakeView.e(view).status.success) {
				// Only the first entry of the result's groups list is used, and it must be a
				// CategoryNode.
				CShakeView.a(view, (CategoryNode) CShakeView.e(view).groups.get(0));
				CShakeView.g(view).post(CShakeView.f(view));
				return;
			}
			view.c();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			view.c();
			return;
		}
	}
}
