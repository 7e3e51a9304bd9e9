/*
 * Click handler for one action button on an ActionView form: it passes the clicked action and the
 * page's whole item list to ActionView.performAction, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import norrinix.client1729098.view.ActionView;

final class ActionButtonListener implements View.OnClickListener {
    ActionButtonListener(ActionViewLoader actionViewLoader, ActionItem action, ArrayList items) {
        this.owner = actionViewLoader;
        this.action = action;
        this.items = items;
    }

    private ActionItem action;
    private ArrayList items;
    private ActionViewLoader owner;

    @Override
    public final void onClick(View v) {
        ActionView.performAction(this.owner.actionView, v.getContext(), this.action, this.items);
    }
}
