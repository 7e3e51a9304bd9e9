/*
 * Routes a pick from the action view's dialog list. An index inside the loaded items launches that
 * item, and the slot right after them fetches more while the result is unfinished. The last choice
 * closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.ActionView;

public final class ActionItemClickListener2 implements android.content.DialogInterface.OnClickListener {
    private LoadResult options;
    private CharSequence[] choices;
    private ActionView actionView;

    public ActionItemClickListener2(ActionView view, LoadResult result, CharSequence[] items) {
        this.actionView = view;
        this.options = result;
        this.choices = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which < this.options.items.size()) {
            ActionLauncher.launch(ActionView.getActivity(this.actionView), this.options.items.get(which), null);
        }
        else if(which == this.options.items.size() && !this.options.finished) {
            ActionView.getProgressDialog(this.actionView).show();
            new Thread(ActionView.getFetchRunnable(this.actionView)).start();
        }
        else if(which == this.choices.length - 1) {
            ActionView.getActivity(this.actionView).finish();
        }

    }
}
