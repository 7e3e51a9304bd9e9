/*
 * Hands the seller action stored on the detail page view to ActionLauncher; DetailUpdater attaches
 * it to the seller link only when that action is non-null.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CommodityDetailPageView;

final class ImageClickListener2 implements View.OnClickListener {
		
		private DetailUpdater owner;

		ImageClickListener2(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			ActionLauncher.launch(owner.activity, CommodityDetailPageView.getSellerAction(owner.view), null);
		}
		
	}
