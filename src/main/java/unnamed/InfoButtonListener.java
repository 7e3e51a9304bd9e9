/*
 * Hands the info action stored on the detail page view to ActionLauncher; DetailUpdater attaches
 * it to the shop panel only when that action is non-null.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CommodityDetailPageView;

final class InfoButtonListener implements View.OnClickListener {
		
		private DetailUpdater owner;

		InfoButtonListener(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			ActionLauncher.launch(owner.activity, CommodityDetailPageView.getInfoAction(owner.view), null);
		}
		
	}
