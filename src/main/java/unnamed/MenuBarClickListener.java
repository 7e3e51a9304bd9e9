/*
 * Forwards each click on its view to the menu bar's toggle method.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.BaseMenuBar;

public final class MenuBarClickListener implements android.view.View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar bar) {
        this.menuBar = bar;
    }

    @Override
    public final void onClick(View view) {
        this.menuBar.toggle();
    }
}
