/*
 * Hands the buy action stored on the detail page view to ActionLauncher, using the owner's
 * activity; DetailUpdater attaches it only to a visible, enabled buy button.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CommodityDetailPageView;

final class BuyButtonListener implements View.OnClickListener {
		
		private DetailUpdater owner;

		BuyButtonListener(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			ActionLauncher.launch(owner.activity, CommodityDetailPageView.getBuyAction(owner.view), null);
		}
		
	}
