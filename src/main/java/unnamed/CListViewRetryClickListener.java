/*
 * Retry handler for the list's footer row: it clears the view's reset flag, swaps the row's title
 * and summary for its loading view, moves the view to the next page and starts the load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CListView;

final class CListViewRetryClickListener
  implements View.OnClickListener
{
  private SimpleListAdapter2 parent;

  CListViewRetryClickListener(SimpleListAdapter2 adapter)
  {
    this.parent = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    CListView.setReset(this.parent.listView, false);
    // Title and summary are hidden and the loading view is shown before
    // the retry thread starts.
    view.findViewById(norrinix.client1729098.R.id.title).setVisibility(View.GONE);
    view.findViewById(norrinix.client1729098.R.id.summary).setVisibility(View.GONE);
    view.findViewById(norrinix.client1729098.R.id.loading).setVisibility(View.VISIBLE);
    // nextPage runs before the thread starts, so the task requests the page after the last one.
    CListView.nextPage(this.parent.listView);
    new Thread(CListView.getLoadTask(this.parent.listView)).start();
  }
}
