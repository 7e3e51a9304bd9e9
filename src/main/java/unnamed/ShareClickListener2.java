/*
 * Opens ShareActivity for the current product, passing the view's action item, the product title
 * and the first image URL. DetailUpdater attaches it to the share button after filling the page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.ShareActivity;
import norrinix.client1729098.view.CommodityDetailPageView;

final class ShareClickListener2 implements View.OnClickListener {
		
		private DetailUpdater owner;

		ShareClickListener2(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), ShareActivity.class);
			intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(owner.view));
			intent.putExtra("Title", owner.data.product.title);
			// An empty image array sends an empty string instead of failing on index 0.
			intent.putExtra("ImageURL", (owner.data.product.imageUrls.length > 0 ? owner.data.product.imageUrls[0] : ""));
			CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
		}
		
	}
