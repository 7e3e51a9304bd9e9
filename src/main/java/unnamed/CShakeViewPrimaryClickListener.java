package unnamed;

import android.view.View;

import norrinix.client1729098.view.CShakeView;

/**
 * Launches the first action of the shown result; its actions must not be empty here.
 */
final class CShakeViewPrimaryClickListener implements View.OnClickListener {
	private CShakeViewUpdater updater;

	CShakeViewPrimaryClickListener(CShakeViewUpdater shakeViewUpdater) {
		this.updater = shakeViewUpdater;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(CShakeView.getActivity(updater.view),
				CShakeView.getNode(updater.view).actions.get(0), null);
	}
}
