/*
 * Runs on the UI thread after a page load returns a failed status. It hands the status to the
 * view, then gives the list a new adapter with a single row that shows the status message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CListFullView;

final class ListResultPostRunnable implements Runnable {
	private ListLoadRunnable loadRunnable;
	private LoadResult status;
	private String text;
	
	ListResultPostRunnable(ListLoadRunnable runnable, LoadResult result, String message) {
		this.loadRunnable = runnable;
		this.status = result;
		this.text = message;
	}
	
	@Override
	public final void run() {
		this.loadRunnable.view.showResult(this.status);
		ArrayList arrayList = new ArrayList();
		HashMap map = new HashMap();
		// The key "text" must match the from-key passed to SimpleListAdapter, which binds it to
		// the loadingtext view.
		map.put("text", this.text);
		arrayList.add(map);
		SimpleListAdapter simpleListAdapter = new SimpleListAdapter(CListFullView.getContext(this.loadRunnable.view), arrayList, R.layout.listresultitem, new String[] { "text" }, new int[] { R.id.loadingtext });
		CListFullView.getListView(this.loadRunnable.view).setAdapter(simpleListAdapter);
	}
}
