/*
 * Click handler that calls moveMenuRightTo on the activity, with the index fixed at construction
 * and true as the second argument.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.BaseActivity;

public final class ItemActionClickListener
  implements View.OnClickListener
{
  private int index;
  private BaseActivity activity;

  public ItemActionClickListener(BaseActivity activity, int index)
  {
    this.activity = activity; this.index = index;
  }

  public final void onClick(View view)
  {
    this.activity.moveMenuRightTo(this.index,true);
  }
}
