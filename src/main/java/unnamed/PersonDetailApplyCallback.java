package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

/**
 * On resume, shows the header of the page data the view holds at that moment.
 */
public final class PersonDetailApplyCallback implements ActionCallback {
	private PersonDetailPageView view;
	
	public PersonDetailApplyCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void resume() {
		if (PersonDetailPageView.getPageInfo(view) != null)
			PersonDetailPageView.getActivity(view).showHtmlHeader(PersonDetailPageView.getPageInfo(view));
	}
}
