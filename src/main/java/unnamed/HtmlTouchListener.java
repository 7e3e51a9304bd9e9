/*
 * Touch handler for the HTML-mode page that collapses the toolbar into the go-back and menu
 * buttons once web mode is on, then gives the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.HtmlModeActivity;

public final class HtmlTouchListener
  implements View.OnTouchListener
{
  private HtmlModeActivity activity;

  public HtmlTouchListener(HtmlModeActivity a)
  {
    this.activity = a;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    // The swap runs only when web mode is on and the toolbar is showing; if it is already hidden,
    // nothing changes, so repeated touches are harmless.
    if ((this.activity.webModeInfo.enabled) && (HtmlModeActivity.getToolbar(this.activity).getVisibility() == View.VISIBLE)) {
      HtmlModeActivity.getToolbar(this.activity).setVisibility(View.GONE);
      HtmlModeActivity.getGoBackButton(this.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getMenuButton(this.activity).setVisibility(View.VISIBLE);
    }
    // Focus is requested on press and release only.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        if (!v.hasFocus()) v.requestFocus();
        break;
    }
    // Returning false passes the touch on so the page still scrolls and receives clicks.
    return false;
  }
}
