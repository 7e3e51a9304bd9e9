/*
 * Sends the form's first action item through the action view's startAction, using its activity and
 * the configured request code. An empty item list makes the get throw, so the form needs at least
 * one item.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.ActionView;

public final class SendClickListener implements android.view.View.OnClickListener {
    private ActionItem3 form;
    private ActionView actionView;

    public SendClickListener(ActionView view, ActionItem3 form) {
        this.actionView = view;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        ActionView.startAction(this.actionView,
                ActionView.getActivity(this.actionView),
                (ActionItem) this.form.items.get(0),
                ActionView.getConfig(this.actionView).requestCode);
    }

}
