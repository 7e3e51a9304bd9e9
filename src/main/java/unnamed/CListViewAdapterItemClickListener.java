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
    // Calls both a overloads on the list view, the item first and then the activity.
    CListView.a(this.adapter.listView, this.item);
    CListView.a(this.adapter.listView, this.adapter.activity);
  }
}
