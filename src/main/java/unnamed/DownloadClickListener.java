/*
 * Starts an image download for the image currently shown in the viewer when the menu-bar save item
 * is clicked.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.ImageViewerActivity;

final class DownloadClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;

  DownloadClickListener(MenuBarAdapter owner)
  {
    adapter = owner;
  }

  public final void onClick(View view)
  {
    // A new task is built on every click because an AsyncTask instance can be executed only once.
    new ImageDownloadTask(adapter.activity, ImageViewerActivity.getUrl(adapter.activity)).execute(new Object[0]);
  }
}
