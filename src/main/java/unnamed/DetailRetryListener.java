/*
 * Retry button handler for a commodity detail page's error dialog. A click shows the page's
 * progress dialog again and reruns the page's load task on a new thread, so the same load is
 * repeated.
 */
package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CommodityDetailPageView;

final class DetailRetryListener
        implements DialogInterface.OnClickListener {

    private CommodityDetailPageViewErrorDialog outer;

    DetailRetryListener(CommodityDetailPageViewErrorDialog errorDialog) {
        super();
        this.outer = errorDialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CommodityDetailPageView.getProgressDialog(this.outer.loader.view).show();
        (new Thread(CommodityDetailPageView.getLoadTask(this.outer.loader.view))).start();
    }
}
