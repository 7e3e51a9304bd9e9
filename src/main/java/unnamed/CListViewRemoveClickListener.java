package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListView;

final class CListViewRemoveClickListener
  implements View.OnClickListener
{
  private SimpleListAdapter2 parent;
  private FullListItem item;

  CListViewRemoveClickListener(SimpleListAdapter2 adapter, FullListItem listItem)
  {
    this.parent = adapter;
    this.item = listItem;
  }

  @Override
  public final void onClick(View view)
  {
    // Only the first action is launched; f must not be empty or get(0) throws.
    ActionLauncher.launch(this.parent.activity, (ActionItem)this.item.f.get(0), null);
    // The item is removed when the action code is 402, or when c is 4 and k is 1. A new adapter
    // then redraws the list.
    if ((((ActionItem)this.item.f.get(0)).a == 402) || ((this.item.c == 4) && (((ActionItem)this.item.f.get(0)).k == 1)))
    {
      CListView.k(this.parent.listView).remove(this.item);
      CListView.l(this.parent.listView).setAdapter(new SimpleListAdapter2(this.parent.listView, this.parent.activity));
    }
  }
}
