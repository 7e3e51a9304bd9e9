package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

/**
 * Applies the view's current person to its person model when the view refreshes.
 */
public final class PersonDetailApplyCallback implements ActionCallback {
	private PersonDetailPageView view;
	
	public PersonDetailApplyCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void resume() {
		PersonDetailPageView.getPersonModel(view).apply(PersonDetailPageView.getPerson(view));
	}
}
