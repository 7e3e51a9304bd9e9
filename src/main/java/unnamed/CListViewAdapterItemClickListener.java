/*
 * Click handler for one label row: it marks its ActionItem as the CListView's selected label, then
 * has the view load a page with the adapter's activity.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListView;

final class CListViewAdapterItemClickListener
  implements View.OnClickListener
{
  private CListViewAdapter adapter;
  private ActionItem item;

  CListViewAdapterItemClickListener(CListViewAdapter listAdapter, ActionItem actionItem)
  {
    this.adapter = listAdapter;
    this.item = actionItem;
  }

  @Override
  public final void onClick(View view)
  {
    // Selects the label first, so that the reload fetches it.
    CListView.selectLabel(this.adapter.listView, this.item);
    CListView.loadPage(this.adapter.listView, this.adapter.activity);
  }
}
