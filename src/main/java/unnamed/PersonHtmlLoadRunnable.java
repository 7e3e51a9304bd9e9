/*
 * Loads the person page's content on a worker thread. On success it renders the header HTML;
 * otherwise it hands the outcome to the handler's thread. A loading flag on the view keeps runs
 * from overlapping. A non-success status goes to PersonHtmlResultRunnable and an exception goes to
 * ErrorDialogRunnable3.
 */
package unnamed;

import norrinix.client1729098.view.PersonDetailPageView;

public final class PersonHtmlLoadRunnable implements Runnable
{
	final PersonDetailPageView view;

	public PersonHtmlLoadRunnable(PersonDetailPageView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// A run that starts while the flag is set returns at once and leaves the dialog alone.
		if (!PersonDetailPageView.isLoading(view))
		{
			PersonDetailPageView.setLoading(view, true);

			AppLog.logDebug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				PersonDetailPageView.setPageInfo(view, AppLog.fetchDefaultContentPage(PersonDetailPageView.getActivity(view),
					PersonDetailPageView.getItem(view).zid, PersonDetailPageView.getItem(view).actionId, "", PersonDetailPageView.getItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getItem(view), true));

				AppLog.logDebug("ZhuiDebug", "EndLoadingHtml");

				// On a non-success status, this branch neither clears the flag nor dismisses the
				// dialog; the posted runnable passes the status to showResult.
				if (!PersonDetailPageView.getPageInfo(view).status.success)
				{
					LoadResult result = PersonDetailPageView.getPageInfo(view).status;
					PersonDetailPageView.getHandler(view).post(new PersonHtmlResultRunnable(this, result));
				}
				else
				{
					PersonDetailPageView.showHtml(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageInfo(view).header.html);
					
					PersonDetailPageView.setLoading(view, false);

					PersonDetailPageView.getProgressDialog(view).dismiss();
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();

				// The flag is cleared before the error dialog is posted, so a new thread started
				// by its Retry button passes the guard.
				PersonDetailPageView.setLoading(view, false);

				PersonDetailPageView.getProgressDialog(view).dismiss();

				PersonDetailPageView.getHandler(view).post(new ErrorDialogRunnable3(this, ex));
			}
		}
	}
}
