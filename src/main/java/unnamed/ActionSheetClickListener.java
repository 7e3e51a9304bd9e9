/*
 * Handles a tap in a list dialog built from a LoadResult menu. An index inside menu.items launches
 * that item. The index just past the items starts the page view's load task on a new thread, but
 * only while the menu is not finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import norrinix.client1729098.view.PersonDetailPageView;

public final class ActionSheetClickListener implements DialogInterface.OnClickListener {
    public ActionSheetClickListener(PersonDetailPageView personDetailPageView, LoadResult menu,
            Context appContext, CharSequence[] items) {
        this.view = personDetailPageView;
        this.menu = menu;
        this.context = appContext;
        this.items = items;
    }

    private PersonDetailPageView view;
    private LoadResult menu;
    private Context context;
    private CharSequence[] items;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With three menu items, which values 0 to 2 launch that item with a null third argument,
        // 3 falls through to the branch below, and higher values do nothing.
        if (which < menu.items.size()) {
            ActionLauncher.launch(context, menu.items.get(which), null);
        } else if (which == menu.items.size() && !menu.finished) {
            // the entry after the menu items starts loading again
            new Thread(PersonDetailPageView.getLoadTask(view)).start();
        }
    }
}
