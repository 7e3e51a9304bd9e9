/*
 * Supplies the rows of the detail page's goods grid from the goods list stored on the
 * CommodityDetailPageView. Each row view is inflated once and reused through a tagged
 * GoodsViewHolder. Its icon is requested at a fixed square size, and the whole row launches its
 * item's action through GoodsItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CommodityDetailPageView;

public final class GoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list read from the view at construction; getView casts its elements to GoodsItem.
	 */
	private ArrayList goods;
	BaseActivity activity;
	public GoodsAdapter(CommodityDetailPageView view, BaseActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		goods = CommodityDetailPageView.getGoodsList(view);
	}

	@Override
	public final int getCount() {
		return goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsItem item = (GoodsItem) goods.get(position);
		// A null entry returns convertView unchanged, which is null when no recycled view was
		// passed.
		if (item == null) {
			return convertView;
		}
		GoodsViewHolder holder;
		// A recycled view without a tag is inflated afresh, because the holder is needed to find
		// the icon and text views.
		if (convertView == null || convertView.getTag() == null) {
			holder = new GoodsViewHolder(this);
			convertView = inflater.inflate(R.layout.detail_shop_goodsitem, null);
			holder.icon = ((android.widget.ImageView)
					convertView.findViewById(R.id.goodsicon));
			holder.text = ((android.widget.TextView)
					convertView.findViewById(R.id.goodstext));
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// load icon!
		if (!item.imageUrl.equals("")) {
			// resize
			int size = DisplayUtil.dipToPx(activity, 96.0F);
			// The icon is requested as a square, 96 units converted by DisplayUtil.dipToPx on
			// each side.
			activity.asyncHelper.loadImage(activity,
					AppLog.buildSizedImageUrl(activity, item.imageUrl, size, size),
							holder.icon, activity.iconBitmap, 0, 0, null, 0);
		}
		// Empty text leaves a recycled row's previous text in place.
		if (!item.text.equals("")) {
			holder.text.setText(item.text);
		}
		// A new listener is set on every bind, so a reused row launches the item it now shows.
		convertView.setOnClickListener(new GoodsItemClickListener(this, item));
		return convertView;
	}
}
