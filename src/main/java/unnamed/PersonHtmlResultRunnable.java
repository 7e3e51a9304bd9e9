/*
 * Hands a non-success load status, together with the page's activity, to the person page's
 * showResult on the handler's thread.
 */
package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

final class PersonHtmlResultRunnable implements Runnable
{
	private PersonHtmlLoadRunnable outer;

	private LoadResult result;

	PersonHtmlResultRunnable(PersonHtmlLoadRunnable outer, LoadResult result)
	{
		this.outer = outer;
		this.result = result;
	}

	public final void run()
	{
		outer.view.showResult(PersonDetailPageView.getActivity(outer.view), result);
	}
}
