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
    Intent i = new Intent(adapter.context, main.class);
    i.setFlags(67108864);
    i.addFlags(536870912);
    adapter.context.startActivity(i);
  }
}
