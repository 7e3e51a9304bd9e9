package unnamed;

import norrinix.client1729098.view.CListView;

//异步加载列表
public final class LoadListTask implements Runnable
{
    /**
     * Read by the posted UI tasks and the retry and close listeners.
     */
    final CListView view;

	public LoadListTask(CListView clistview)
	{
		view = clistview;
	}


    @Override
	public final void run()
    {//加载列表
    	// Loading is set for the whole fetch; only the catch below clears it.
    	CListView.setLoading(view, true);
    	try
    	{
    		CListView.setLoadResult(view, AppLog.fetchListPage(CListView.getActivity(view), CListView.getRequest(view), "", CListView.getPage(view), 50, CListView.isForceRequest(view)));
    		CListView.setForceRequest(view, false);
           			
    		// A failed result is shown on the UI thread as a one-row message list; an ok result
    		// goes to showPage.
    		if (!(CListView.getLoadResult(view)).status.success)
    			CListView.getUiHandler(view).post(new ListUpdater(this, (CListView.getLoadResult(view)).status, (CListView.getLoadResult(view)).status.message));
    		else
    		{
    			CListView.showPage(view);
    		}
    	}
        catch(Exception e)
        {
        	CListView.setLoading(view, false);
        	CListView.getUiHandler(view).post(new ErrorDialogTask(this, e));
        }	
        
	}
}
