/*
 * Row click that restarts the list: it sets page 1, puts the item's link into the request's
 * actionParam, flags a reset, shows progress, and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListView;

final class CListViewItemClickListener
  implements View.OnClickListener
{
  private SimpleListAdapter2 parent;
  private FullListItem item;

  CListViewItemClickListener(SimpleListAdapter2 adapter, FullListItem listItem)
  {
    this.parent = adapter;
    this.item = listItem;
  }

  @Override
  public final void onClick(View view)
  {
    CListView.setPage(this.parent.listView, 1);
    CListView.getRequest(this.parent.listView).actionParam = this.item.link;
    CListView.setReset(this.parent.listView, true);
    CListView.showProgress(this.parent.listView);
    // All state is set before the thread starts, so the task reads page 1 and the new link.
    new Thread(CListView.getLoadTask(this.parent.listView)).start();
  }
}
