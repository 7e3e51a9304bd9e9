package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

/**
 * Rebinds the view's existing person model to it on reload.
 */
public final class PersonDetailRefreshCallback implements RefreshCallback {
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void refresh() {
		PersonDetailPageView.bindPersonModel(view, PersonDetailPageView.getPersonModel(view));
	}
}
