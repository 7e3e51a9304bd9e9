/*
 * Posted to the root view when a page load fails. It shows the failed status through the
 * ActionView and still marks the view loaded.
 */
package unnamed;

import norrinix.client1729098.view.ActionView;

final class ResultPostRunnable implements Runnable {
    private LoadResult entry;
    private ActionRequestRunnable owner;

    ResultPostRunnable(ActionRequestRunnable owner, LoadResult entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
        owner.actionView.showLoadResult(entry);
        ActionView.setLoaded(owner.actionView, true);
    }
}
