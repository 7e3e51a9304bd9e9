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
    // Only the first action is launched; actions must not be empty or get(0) throws.
    ActionLauncher.launch(this.parent.activity, this.item.actions.get(0), null);
    // The item is removed when the action id is 402, or when type is 4 and removable is 1. A new adapter
    // then redraws the list.
    if ((this.item.actions.get(0).actionId == 402) || ((this.item.type == 4) && (this.item.actions.get(0).removable == 1)))
    {
      CListView.getListItems(this.parent.listView).remove(this.item);
      CListView.getListView(this.parent.listView).setAdapter(new SimpleListAdapter2(this.parent.listView, this.parent.activity));
    }
  }
}
