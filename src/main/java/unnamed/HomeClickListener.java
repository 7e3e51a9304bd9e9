/*
 * Menu-bar action that returns to the main activity, reusing it if it is already in the task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;

  HomeClickListener(MenuBarAdapter owner)
  {
    adapter = owner;
  }

  public final void onClick(View v)
  {
    Intent intent = new Intent(adapter.context, main.class);
    // setFlags replaces any existing flags, and addFlags then adds SINGLE_TOP; together they
    // finish every activity above main and hand the intent to the existing main instance instead
    // of creating a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    adapter.context.startActivity(intent);
  }
}
