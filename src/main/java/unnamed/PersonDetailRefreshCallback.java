package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

/**
 * A reload is delegated to the view, which loads the page again for its own activity.
 */
public final class PersonDetailRefreshCallback implements RefreshCallback {
	private PersonDetailPageView view;
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void refresh() {
		PersonDetailPageView.reloadPage(view, PersonDetailPageView.getActivity(view));
	}
}
