/*
 * Passes the tapped goods item's action to ActionLauncher, using the adapter's activity;
 * GoodsAdapter sets a fresh listener on each bound row.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {
	
	private GoodsAdapter adapter;
	private GoodsItem item;
		
	GoodsItemClickListener(GoodsAdapter goodsAdapter,
			GoodsItem goodsItem) {
		adapter = goodsAdapter;
		item = goodsItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity,
				item.actionItem, null);
	}
}
