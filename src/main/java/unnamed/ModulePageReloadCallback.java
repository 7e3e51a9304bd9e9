/*
 * Reload hook for a module page that delegates to ModulePageView.reloadPage.
 */
package unnamed;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageReloadCallback implements RefreshCallback {
	private ModulePageView view;
	
	public ModulePageReloadCallback(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void refresh() {
		ModulePageView.reloadPage(view);
	}
}
