/*
 * Action callback whose resume call completes a pending list update through finishUpdate on the
 * held view.
 */
package unnamed;

import norrinix.client1729098.view.CListFullView;

public final class ListUpdateCallback implements ActionCallback {
	private CListFullView view;
	
	public ListUpdateCallback(CListFullView fullView) {
		this.view = fullView;
	}
	
	@Override
	public final void resume() {
		CListFullView.finishUpdate(this.view);
	}
}
