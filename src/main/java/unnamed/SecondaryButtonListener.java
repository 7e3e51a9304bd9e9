/*
 * Hands the secondary action stored on the detail page view to ActionLauncher; DetailUpdater
 * attaches it only to a visible, enabled secondary button.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CommodityDetailPageView;

final class SecondaryButtonListener implements View.OnClickListener {
		
		private DetailUpdater owner;

		SecondaryButtonListener(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			ActionLauncher.launch(owner.activity, CommodityDetailPageView.getSecondaryAction(owner.view), null);
		}
		
	}
