package unnamed;

import android.view.View;

final class CListViewActionClickListener
  implements View.OnClickListener
{
  private SimpleListAdapter2 parent;
  private FullListItem item;

  CListViewActionClickListener(SimpleListAdapter2 adapter, FullListItem listItem)
  {
    this.parent = adapter;
    this.item = listItem;
  }

  @Override
  public final void onClick(View view)
  {
    // Offers every action in the item's actions list, not just the first one.
    ActionLauncher.showActions(this.parent.activity, this.item.actions, null);
  }
}
