package unnamed;

import android.content.DialogInterface;

import norrinix.client1729098.view.CommodityDetailPageView;

/**
 * Close button handler; it finishes the page's activity, so closing the error leaves the page.
 */
final class CommodityDetailPageViewFinishListener implements
		DialogInterface.OnClickListener {
	private CommodityDetailPageViewErrorDialog dialog;

	CommodityDetailPageViewFinishListener(
			CommodityDetailPageViewErrorDialog errorDialog) {
		dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		CommodityDetailPageView.getActivity(dialog.loader.view).finish();
	}
}
