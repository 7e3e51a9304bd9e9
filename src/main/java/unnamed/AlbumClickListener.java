/*
 * Opens AlbumActivity when the product image is clicked, passing the page's image URL list with
 * "isExtends" set to true. DetailUpdater attaches it only when the first image URL is non-empty,
 * and it reaches the page view through that owner.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.AlbumActivity;
import norrinix.client1729098.view.CommodityDetailPageView;

final class AlbumClickListener implements View.OnClickListener {
		
		private DetailUpdater owner;

		AlbumClickListener(DetailUpdater owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(CommodityDetailPageView.getActivity(owner.view), AlbumActivity.class);
			intent.putExtra("isExtends", true);
			intent.putExtra("piclist", CommodityDetailPageView.getImageUrls(owner.view));
			CommodityDetailPageView.getActivity(owner.view).startActivity(intent);
		}
		
	}
