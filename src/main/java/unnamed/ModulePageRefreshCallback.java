package unnamed;

import norrinix.client1729098.view.ModulePageView;

/**
 * ActionCallback that shows the module page's header again through ModulePageView.showHeader.
 */
public final class ModulePageRefreshCallback implements ActionCallback {
	private ModulePageView view;
	
	public ModulePageRefreshCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void resume() {
		ModulePageView.showHeader(view);
	}
}
