package unnamed;

import norrinix.client1729098.view.CShakeView;

/**
 * Start hook; it pairs with CShakeViewStopListener, which stops the same detector.
 */
public final class CShakeViewStartListener implements ActionCallback {
	private CShakeView view;

	public CShakeViewStartListener(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void resume() {
		CShakeView.getDetector(view).start();
	}
}
