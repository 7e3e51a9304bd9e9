/*
 * Runs on the list view's UI handler when a page load returns an unsuccessful status. It first
 * passes the result it was given to showResult, then replaces the list's adapter with a one-row
 * list that shows the message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListView;

final class ListUpdater implements Runnable
{
    private LoadListTask owner;
    private LoadResult result;
    private String text;

    ListUpdater(LoadListTask task, LoadResult loadresult, String message)
    {
        owner = task;
        result = loadresult;
        text = message;
    }

    @Override
    @SuppressWarnings("rawtypes")
	public final void run()
    {
        owner.view.showResult(CListView.getActivity(owner.view), result);
        
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);

        arraylist.add(hashmap);
        // SimpleListAdapter maps the key "text" to the loadingtext view of listresultitem, so the
        // single row shows the message.
        SimpleListAdapter simplelistadapter = new SimpleListAdapter(CListView.getActivity(owner.view), arraylist, R.layout.listresultitem, new String[] {
            "text"
        }, new int[] {
            R.id.loadingtext
        });
        
        CListView.getListView(owner.view).setAdapter(simplelistadapter);
       
    }
}
