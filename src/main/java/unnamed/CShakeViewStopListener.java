package unnamed;

import norrinix.client1729098.view.CShakeView;

/**
 * Stop hook; it stops the detector that the start listener starts.
 */
public final class CShakeViewStopListener implements StopListener {
	private CShakeView view;

	public CShakeViewStopListener(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void stop() {
		CShakeView.getDetector(view).stop();
	}
}
