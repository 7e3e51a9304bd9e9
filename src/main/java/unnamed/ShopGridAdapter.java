/*
 * Builds grid cells from the shop list of a CListGridImgTxtView, whose entries are CategoryNode.
 * An entry whose content has type 1 gets a listitemgrid_shop cell with an icon, a title, a colored
 * bar, status text and prices, cached in a ShopGridHolder tag. Every other entry gets a
 * MyGridImageTextItem cached in a ShopListHolder tag. A recycled view is reused only when its tag
 * is the holder needed, otherwise a new view is built. Shop cells open the item's default action
 * from the whole cell; plain cells open it from the image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.component.MyGridImageTextItem;
import norrinix.client1729098.view.CListGridImgTxtView;

/**
 * GridAdapter for Shop List
 */
public final class ShopGridAdapter extends BaseAdapter {

	/**
	 * The inflater used for layout
	 */
	private LayoutInflater inflater;
	
	/**
	 * The shop list
	 */
	ArrayList items;
	
	/**
	 * The main view
	 */
	private CListGridImgTxtView gridView;
	
	/**
	 * The main activity
	 */
	BaseActivity activity;
	
	ShopGridAdapter(final CListGridImgTxtView gridView, final BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridImgTxtView.getShopItems(gridView);
		this.activity = activity;
		
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	/**
	 * Get the item by position.
	 * 
	 * @param pos
	 */
	public final Object getItem(final int pos) {
		return items.get(pos);
	}
	
	/**
	 * Id for the item (always <code>position</code>).
	 * 
	 * @param pos
	 */
	public final long getItemId(final int pos) {
		return pos;
	}

	public final View getView(int pos, View view, ViewGroup parent) {
		
		// Set to true only when the shop branch has drawn the cell; while false, the plain image
		// and text path runs.
		boolean renderType = false;
		
		// The inner size is the item width less dipToPx(activity, 20). If that returns 30 for a
		// width of 200, size is 170.
		int size = CListGridImgTxtView.getItemWidth(gridView) - DisplayUtil.dipToPx(this.activity, 20.0F);
		CategoryNode item = ((CategoryNode)items.get(pos)); // avoid multiple invoke items.get(pos)
		
		View v = view;
		
		if (item == null) {
			// A null entry yields null, and no view is built.
			return null;
		}
		
		// Only shop entries of type 1 get the shop layout. A missing content, type 0 or any other
		// type falls through to the plain image and text row below.
		if (null != item.content
				&& 0 != item.content.type) {
			
			switch (item.content.type) {
				case 1:
					ShopGridHolder holder = null;
					
					// A view tagged with a ShopListHolder is not reused here; a new shop cell is
					// inflated.
					if (v != null 
							&& v.getTag() != null
							&& v.getTag() instanceof ShopGridHolder) {
						
						holder = (ShopGridHolder) v.getTag();
						
					} else {
						
						AppLog.printDebug("CListGridImageTxtActivity new holder");
								
						holder = new ShopGridHolder(this);
						v = inflater.inflate(R.layout.listitemgrid_shop, null);
						
						holder.icon = (ImageView) v.findViewById(R.id.listicon);
						holder.title = (TextView) v.findViewById(R.id.title);
						holder.itemBar = (RelativeLayout) v.findViewById(R.id.itembar);
						holder.status = (TextView) v.findViewById(R.id.Status);
						holder.promotionPrice = (TextView) v.findViewById(R.id.PromotionPrice);
						holder.originalPrice = (TextView) v.findViewById(R.id.OriginalPrice);
						
						// The icon is size by size. The bar is size wide and size / 4 + 10 tall,
						// so a size of 170 gives a bar 52 tall, since integer division makes 170 /
						// 4 equal 42.
						holder.icon.getLayoutParams().width = size;
						holder.icon.getLayoutParams().height = size;
						
						holder.itemBar.getLayoutParams().width = size;
						holder.itemBar.getLayoutParams().height = size / 4 + 10;
						
						v.setTag(holder);
					
					}
					
					// An empty icon URL hides the icon instead of loading it.
					if (!item.content.shop.iconUrl.equals("")) {
						
						holder.icon.setVisibility(View.VISIBLE);
						activity.asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, item.content.shop.iconUrl, size, size), 
								holder.icon, activity.iconBitmap, size, size, null, 0);
						
					} else {
						
						holder.icon.setVisibility(View.GONE);
						
					}
					
					if (!item.content.shop.title.equals("")) {
						
						holder.title.setVisibility(View.VISIBLE);
						holder.title.setText(Html.fromHtml(item.content.shop.title));
						
					} else {
						
						holder.title.setVisibility(View.GONE);
						
					}		
					
					
					// A nonzero statusColor picks the drawable named "tab_" plus that number, so 2
					// gives "tab_2". An id of 0 means no packaged drawable has that name, so a
					// TabBackgroundLoader is given the bar and the name. A statusColor of 0 uses
					// tab_3.
					if (item.content.shop.statusColor != 0) {
						
						int imgId = DisplayUtil.getDrawableId(this.activity, "tab_" + item.content.shop.statusColor);
						
						if (imgId == 0) {
							
							TabBackgroundLoader backgroundLoader = new TabBackgroundLoader(this.activity, holder.itemBar, "tab_" + item.content.shop.statusColor);
							backgroundLoader.execute();
							
						} else {
							
							holder.itemBar.setBackgroundResource(imgId);
							
						}
						
						
					} else {
						
						holder.itemBar.setBackgroundResource(R.drawable.tab_3);
						
					}
					
					
					
					// The promotion price is hidden only when it is exactly "0". When shown, it
					// carries the yuan string as a prefix.
					if (!item.content.shop.promotionPrice.equals("0")) {
						holder.promotionPrice.setVisibility(View.VISIBLE);
						holder.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.content.shop.promotionPrice);
					} else {
						holder.promotionPrice.setVisibility(View.GONE);
					}
					
					// The original price is hidden for "0" or empty. Otherwise it is shown with
					// the yuan prefix and struck through.
					if (!item.content.shop.originalPrice.equals("0")
							&& !item.content.shop.originalPrice.equals("")) {
						holder.originalPrice.setVisibility(View.VISIBLE);
						holder.originalPrice.setText(this.activity.getString(R.string.yuan) + item.content.shop.originalPrice);
						holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					} else {
						holder.originalPrice.setVisibility(View.GONE);
					}
					
					// Status 1 to 4 map to fixed color values, and any other nonzero value gets
					// the same color as 3.
					if (item.content.shop.statusColor != 0) {
						switch (item.content.shop.statusColor) {
							case 1:
								holder.statusColor = -7500403;
								break;
							case 2:
								holder.statusColor = -11499221;
								break;
							case 3:
								holder.statusColor = -48636;
								break;
							case 4:
								holder.statusColor = -15424599;
								break;
							default:
								holder.statusColor = -48636;
						}
					}
					
					// The status text is drawn over the color chosen above, and hidden when empty.
					if (!item.content.shop.statusText.equals("")) {
						
						holder.status.setVisibility(View.VISIBLE);
						holder.status.setBackgroundColor(holder.statusColor);
						holder.status.setText(item.content.shop.statusText);
					} else {
						
						holder.status.setVisibility(View.GONE);
						
					}
					
					
					// The touch listener resets to listcolor1 after a press, so the cell's
					// background is set to listcolor1 to match.
					v.setOnTouchListener(new ShopItemTouchListener(this));
					v.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
					v.setOnClickListener(new ShopItemOpenListener(this, item));
					
					renderType = true;
					break;
				default:
					break;
			}		
		} 

		if (!renderType) {
			ShopListHolder coverListHolder = null;
			
			// Only a view tagged with a ShopListHolder is reused; anything else is replaced.
			if (v != null 
					&& v.getTag() != null
					&& v.getTag() instanceof ShopListHolder) {
				
				coverListHolder = (ShopListHolder) v.getTag();
				
			} else {
				
				coverListHolder = new ShopListHolder(this);
				// The item view is built with the inner size, and its image, title and summary
				// views are kept in the holder.
				v = new MyGridImageTextItem(this.activity, size, true);
				coverListHolder.image = ((MyGridImageTextItem) v).image;
				coverListHolder.title = ((MyGridImageTextItem) v).title;
				coverListHolder.summary = ((MyGridImageTextItem) v).summary;
				
				v.setTag(coverListHolder);
			
			}
			
			// Layout params are set on every bind: item width wide, wrap_content tall.
			v.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getItemWidth(gridView), ViewGroup.LayoutParams.WRAP_CONTENT));
			
			v.setClickable(true);
					
			coverListHolder.image.setAdjustViewBounds(false);
			coverListHolder.image.setScaleType(ImageView.ScaleType.CENTER);
			
			coverListHolder.title.setText(Html.fromHtml(item.title));
			coverListHolder.summary.setText(Html.fromHtml(item.summary));
			
			
			// The image is requested at 90% of size, truncated; for example, 170 gives 153.
			this.activity.asyncHelper.loadImage(activity, AppLog.buildImageUrl(activity, item.imageUrl, (int) (size * 0.9)),
					coverListHolder.image, activity.iconBitmap, 0, 0, null, 0);
			
			coverListHolder.image.setOnClickListener(new ShopImageOpenListener(this, item));
			
		}

		return v;
	}

}
