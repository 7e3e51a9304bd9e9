/*
 * Reload hook that, like ModulePageReloadCallback, calls ModulePageView.reloadPage for its view.
 */
package unnamed;

import norrinix.client1729098.view.ModulePageView;

public final class ModulePageReloadCallbackAlt implements RefreshCallback {
	private ModulePageView view;
	
	public ModulePageReloadCallbackAlt(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void refresh() {
		ModulePageView.reloadPage(view);
	}
}
