package unnamed;

import norrinix.client1729098.view.CShakeView;

/**
 * Stop hook; it calls b() on the same object whose a() the start listener calls.
 */
public final class CShakeViewStopListener implements StopListener {
	private CShakeView view;

	public CShakeViewStopListener(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void stop() {
		CShakeView.a(view).b();
	}
}
