package unnamed;

import norrinix.client1729098.view.ModulePageView;

/**
 * ActionCallback that refreshes the module page through ModulePageView.refreshPage.
 */
public final class ModulePageRefreshCallback implements ActionCallback {
	private ModulePageView view;
	
	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void resume() {
		ModulePageView.refreshPage(view);
	}
}
