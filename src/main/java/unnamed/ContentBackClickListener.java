/*
 * Handles a back click on the content view: with one history entry or none it finishes the
 * activity, otherwise it steps back one page.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener {
	private ContentShowView view;
	
	public ContentBackClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (ContentShowView.getHistory(view).size() <= 1) {
			ContentShowView.getActivity(view).finish();
		} else {
			view.goBack();
		};
	}
}
