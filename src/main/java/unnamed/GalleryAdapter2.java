/*
 * Binds the gallery view's category nodes to grid cells and draws each node in one of two styles:
 * a shop card (image, title, promotion price and struck-through original price) or a photo tile
 * (image, title, comment). getView picks the style from the node's content type. It reuses a
 * recycled cell only when the cell's tag holds the matching holder; otherwise it inflates a fresh
 * layout and caches the child views in a holder. Images load through the activity's async helper
 * at sizes read from the gallery view. GalleryRefreshTask later reassigns items and calls
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CListGalleryView;

/**
 * 商品GridView的适配器
 * 
 * 
 */
public final class GalleryAdapter2 extends BaseAdapter {
    /**
     * 绑定的视图
     */
	private CListGalleryView galleryView;
	
	/**
	 * 商品图集
	 */
	ArrayList items;
	
	/**
	 * 加载器 
	 */
	private LayoutInflater inflater;
	
	/**
	 * 基础活动
	 */
	private BaseActivity activity;

	/**
	 * 构造函数
	 * 参数：galleryView 视图， activity 活动
	 * @param galleryView
	 * @param activity
	 */
	GalleryAdapter2(CListGalleryView galleryView, BaseActivity activity) {
		// The view is kept so that getView can read the image width and height on every call.
		this.galleryView = galleryView;
		// Starts with the gallery view's current category list; GalleryRefreshTask may later point
		// items at that list again.
		this.items = CListGalleryView.getCategoryItems(galleryView);
		this.activity = activity;
		// Obtained once here and reused for every inflate in getView.
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 获取项数量
	 */
	@Override
	public final int getCount() {
		// Size of whatever list items currently holds; an empty list gives an empty grid.
		return this.items.size();
	}

	/**
	 * 获取项
	 */
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * 获取项Id
	 */
	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id matches its node only until items changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every element is cast to CategoryNode, so items must hold only nodes when this adapter
		// is in use.
		CategoryNode node = (CategoryNode) this.items.get(position);
		View newConvertView = convertView;
		ShopHolder shopHolder = null;
		// 判断显示那一种TYPE
		boolean isDrawn = false;
		// 类型1：商店样式
		if (!(node.content == null) && node.content.type != 0) {
			// Only type 1 has a case. Null content, type 0 or any other type leaves isDrawn false
			// and falls through to the photo style below.
			switch (node.content.type) {
			case 1:
				
				// A recycled cell is reused only if its tag is a ShopHolder. A photo cell or an
				// untagged view gets a fresh shop layout instead, because its children lack these
				// ids.
				if (convertView == null || (convertView != null && (convertView.getTag() == null || !(convertView.getTag() instanceof ShopHolder)))) {
					shopHolder = new ShopHolder(this);
					newConvertView = this.inflater.inflate(R.layout.listitemgallery_shop, null);
					shopHolder.image = (ImageView) newConvertView.findViewById(R.id.galleryimg);
					shopHolder.title = (TextView) newConvertView.findViewById(R.id.title);
					shopHolder.promotionPrice = (TextView) newConvertView.findViewById(R.id.PromotionPrice);
					shopHolder.originalPrice = (TextView) newConvertView.findViewById(R.id.OriginalPrice);
					// The title is fixed at three fifths of the screen width; for example, 720 px
					// gives 720*3/5 = 432 px.
					shopHolder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
					newConvertView.setTag(shopHolder);
				} else {
					shopHolder = (ShopHolder) newConvertView.getTag();
				}
                //设置Image
				if (!node.content.shop.iconUrl.equals("")) {
					shopHolder.image.setVisibility(ImageView.VISIBLE);
					// The image box is square, with both sides set to the gallery's image width.
					shopHolder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.galleryView);
					shopHolder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.galleryView);
					// The URL is sized for that width with height 0, and the activity's iconBitmap
					// is passed along with the target image view.
					this.activity.asyncHelper.loadImage(
							this.activity, 
							AppLog.buildSizedImageUrl(this.activity,
									node.content.shop.iconUrl,
									CListGalleryView.getImageWidth(this.galleryView), 0),
							shopHolder.image, this.activity.iconBitmap,
							CListGalleryView.getImageWidth(this.galleryView), 0,
							null, 0);
				} else {
					// An empty icon URL hides the image with GONE, so the card closes up around
					// it.
					shopHolder.image.setVisibility(ImageView.GONE);
				}
               //设置title
				if (!node.content.shop.title.equals("")) {
					shopHolder.title.setVisibility(TextView.VISIBLE);
					// The title is parsed as HTML, so any markup in it is rendered rather than
					// shown as text.
					shopHolder.title.setText(Html
							.fromHtml(node.content.shop.title));
				} else {
					shopHolder.title.setVisibility(TextView.GONE);
				}
               //设置优惠价格
				if (!node.content.shop.promotionPrice.equals("")) {
					shopHolder.promotionPrice.setVisibility(TextView.VISIBLE);
					// The yuan string resource is prefixed to the raw price text.
					shopHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + node.content.shop.promotionPrice);
				} else {
					shopHolder.promotionPrice.setVisibility(TextView.GONE);
				}
                //设置原始价格
				if (node.content.shop.originalPrice.equals("0") || node.content.shop.originalPrice.equals("")) {
					// Both "0" and an empty string hide the original price, so a zero price never
					// appears struck through.
					shopHolder.originalPrice.setVisibility(TextView.GONE);
				} else {
					shopHolder.originalPrice.setVisibility(TextView.VISIBLE);
					shopHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + node.content.shop.originalPrice);
					// setFlags replaces the paint's whole flag set with the strike-through flag on
					// this reusable view.
					shopHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				// Marks the cell as drawn so that the photo branch below is skipped.
				isDrawn = true;
				break;
			}
		}
		// 默认：图片样式
		if (!isDrawn) {
			PhotoHolder photoHolder = null;
			AppLog.printDebug("大图轮播列表 " + "view new");
			// This checks newConvertView, which is still the recycled cell at this point; a cell
			// tagged with a ShopHolder is not reused for a photo tile.
			if (newConvertView == null
					|| (newConvertView != null
							&& (newConvertView.getTag() == null || !(newConvertView.getTag() instanceof PhotoHolder)))) {
				photoHolder = new PhotoHolder(this);
				newConvertView = this.inflater.inflate(R.layout.photo_list_child, null);
				photoHolder.image = (ImageView) newConvertView.findViewById(R.id.galleryimg);
				// Minimum height and minimum width both use the image width, so the tile is at
				// least that size on each side.
				photoHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.galleryView));
				photoHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.galleryView));
				photoHolder.title = (TextView) newConvertView.findViewById(R.id.childtitle);
				photoHolder.comment = (TextView) newConvertView.findViewById(R.id.childcomment);
				newConvertView.setTag(photoHolder);
			} else {
				photoHolder = (PhotoHolder) newConvertView.getTag();
			}
			// Unlike the shop icon, the photo URL is sized with both the gallery's image width and
			// height.
			this.activity.asyncHelper.loadImage(
						this.activity,
						AppLog.buildSizedImageUrl(this.activity, node.imageUrl, CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)),
						photoHolder.image,
						this.activity.iconBitmap, 0, 0, null, 0
            );
			// An empty title or comment is hidden with GONE; otherwise its text is parsed as HTML.
			if (node.title.equals("")) {
				photoHolder.title.setVisibility(TextView.GONE);
			} else {
				photoHolder.title.setVisibility(TextView.VISIBLE);
				photoHolder.title.setText(Html.fromHtml(node.title));
			}
			if (node.comment.equals("")) {
				photoHolder.comment.setVisibility(TextView.GONE);
			} else {
				photoHolder.comment.setVisibility(TextView.VISIBLE);
				photoHolder.comment.setText(Html.fromHtml(node.comment));
			}
		}
		// Returns either the reused cell or the one just inflated; either way its tag carries the
		// matching holder.
		return newConvertView;
	}
}
