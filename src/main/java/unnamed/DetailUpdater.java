/*
 * Fills the commodity detail page from a loaded CommodityDetail when run. It first stores the
 * actions, image URLs and goods list on the view, then sets each text field, showing or hiding a
 * view depending on whether its string is empty. It then configures the buy and secondary buttons,
 * the shop and seller panels and the goods grid. The click listeners it attaches read back through
 * this object. The page header is shown at the end whether or not data is null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.view.CommodityDetailPageView;

public final class DetailUpdater implements Runnable {
	/**
	 * Package-visible so the listeners created here can reach the view, the detail data and the
	 * activity.
	 */
	final CommodityDetailPageView view;
	final CommodityDetail data;
	final Activity activity;
	public DetailUpdater(CommodityDetailPageView view, CommodityDetail detail,
			Activity activity) {
		this.view = view;
		this.data = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (data != null) {
			// These setters run before any UI work because the listeners and GoodsAdapter later
			// read the actions, image URLs and goods list back from the view.
			CommodityDetailPageView.setBuyAction(view, data.product.name);
			CommodityDetailPageView.setInfoAction(view, data.shop.name);
			CommodityDetailPageView.setImageUrls(view, data.product.imageUrls);
			CommodityDetailPageView.setSecondaryAction(view, data.promo.text);
			CommodityDetailPageView.setSellerAction(view, data.seller.name);
			CommodityDetailPageView.setGoodsList(view, data.goods);

			if (data.product != null) {
				// The main image is shown only when the first URL is non-empty. Its box is a
				// square of 95 percent of the screen width: a 1080 px screen gives 1080*95/100 =
				// 1026 px per side, and the same size is put into the requested image URL.
				if (!CommodityDetailPageView.getImageUrls(view)[0].equals("")) {
					int width = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
					CommodityDetailPageView.getImageView(view).getLayoutParams().width = width;
					CommodityDetailPageView.getImageView(view).getLayoutParams().height = width;
					CommodityDetailPageView.getActivity(view).asyncHelper.loadImage(activity,
							AppLog.buildSizedImageUrl(activity,
									CommodityDetailPageView.getImageUrls(view)[0], width, width),
									CommodityDetailPageView.getImageView(view),
									CommodityDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
					CommodityDetailPageView.getImageView(view).setOnClickListener(new AlbumClickListener(this));
				}
				// An empty string leaves the name, price or old price view with its current text
				// instead of clearing it.
				if (!data.product.title.equals("")) {
					CommodityDetailPageView.getNameView(view).setText(data.product.title);
				}
				if (!data.product.price.equals("")) {
					CommodityDetailPageView.getPriceView(view).setText(data.product.price);
				}
				if (!data.product.oldPrice.equals("")) {
					CommodityDetailPageView.getOldPriceView(view).setText(data.product.oldPrice);
				}
				// The strike price, detail, stock and note views are hidden when their string is
				// empty and shown with the text otherwise. setFlags sets the strike price paint's
				// flags to the strike-through flag alone.
				if (!data.product.strikePrice.equals("")) {
					CommodityDetailPageView.getStrikeView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getStrikeView(view).setText(data.product.strikePrice);
					CommodityDetailPageView.getStrikeView(view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getStrikeView(view).setVisibility(View.GONE);
				}
				if (!data.product.detail.equals("")) {
					CommodityDetailPageView.getDetailView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getDetailView(view).setText(data.product.detail);
				} else {
					CommodityDetailPageView.getDetailView(view).setVisibility(View.GONE);
				}
				if (!data.product.stock.equals("")) {
					CommodityDetailPageView.getStockView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getStockView(view).setText(data.product.stock);
				} else {
					CommodityDetailPageView.getStockView(view).setVisibility(View.GONE);
				}
				if (!data.product.note.equals("")) {
					CommodityDetailPageView.getNoteView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(view).setText(data.product.note);
				} else {
					CommodityDetailPageView.getNoteView(view).setVisibility(View.GONE);
				}
				// The buy button is shown only when the product has a button spec, the view holds
				// a buy action and the spec is visible; every other case hides it.
				if (data.product.buyButton != null) {
					if (CommodityDetailPageView.getBuyAction(view) != null) {
						if (data.product.buyButton.visible) {
							CommodityDetailPageView.getBuyButton(view).setVisibility(View.VISIBLE);
							CommodityDetailPageView.getBuyButton(view).setClickable(true);
							CommodityDetailPageView.getBuyButtonText(view).setText(data.product.buyButton.text);
							// A disabled spec gets the disabled background and no listener.
							// Otherwise styles 0, 1 and 2 pick the disabled, buy and info
							// backgrounds, any other style keeps the current background, and
							// BuyButtonListener is attached.
							if (data.product.buyButton.disabled) {
								CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_buttom_disable);
							} else {
								switch (data.product.buyButton.style) {
								case 0: {
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_buttom_disable);
									break;
								}
								case 1: {
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_buttom_buy);
									break;
								}
								case 2: {
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.bg_buttom_info);
									break;
								}
								}
								CommodityDetailPageView.getBuyButton(view).setOnClickListener(
										new BuyButtonListener(this));
							}
						} else {
							CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
						}
					} else {
						CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
				}
				// The shop panel is hidden when its title is empty. When shown, subtitle and
				// description are set only if non-empty, and the panel gets InfoButtonListener
				// only when an info action exists.
				if (data.shop.title.equals("")) {
					CommodityDetailPageView.getInfoContainer(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getInfoContainer(view).setVisibility(View.VISIBLE);
					if (!data.shop.title.equals("")) {
						CommodityDetailPageView.getInfoTitleView(view).setText(data.shop.title);
					}
					if (!data.shop.subtitle.equals("")) {
						CommodityDetailPageView.getInfoSubView(view).setText(data.shop.subtitle);
					}
					if (!data.shop.description.equals("")) {
						CommodityDetailPageView.getInfoDescView(view).setText(data.shop.description);
					}
					if (CommodityDetailPageView.getInfoAction(view) != null) {
						CommodityDetailPageView.getInfoContainer(view).setOnClickListener(
								new InfoButtonListener(this));
					}
				}
				// The secondary button follows the same rules as the buy button, using the promo
				// button spec, the secondary action and SecondaryButtonListener.
				if (data.promo.button != null) {
					if (CommodityDetailPageView.getSecondaryAction(view) != null) {
						if (data.promo.button.visible) {
							CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
							CommodityDetailPageView.getSecondaryButton(view).setClickable(true);
							CommodityDetailPageView.getSecondaryButtonText(view).setText(data.promo.button.text);
							if (data.promo.button.disabled) {
								CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.bg_buttom_disable);
							} else {
								switch (data.promo.button.style) {
								case 0: {
									CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.bg_buttom_disable);
									break;
								}
								case 1: {
									CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.bg_buttom_buy);
									break;
								}
								case 2: {
									CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.bg_buttom_info);
									break;
								}
								}
								CommodityDetailPageView.getSecondaryButton(view).setOnClickListener(
										new SecondaryButtonListener(this));
							}
						} else {
							CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
						}
					} else {
						CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
				}
				// The seller panel is hidden when the seller title is empty; the avatar, logo and
				// link are set up only when it is shown.
				if (data.seller.title.equals("")) {
					CommodityDetailPageView.getSellerContainer(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getSellerContainer(view).setVisibility(View.VISIBLE);
					// The avatar size comes from the avatar view's layout width, in pixels.
					if (!data.seller.avatarUrl.equals("")) {
						// load image
						int avatarWidth = CommodityDetailPageView.getSellerAvatarView(view).getLayoutParams().width;
						CommodityDetailPageView.getActivity(view).asyncHelper.loadImage(activity,
								AppLog.buildSizedImageUrl(activity, data.seller.avatarUrl, avatarWidth, avatarWidth),
										CommodityDetailPageView.getSellerAvatarView(view), CommodityDetailPageView.getActivity(view).iconBitmap,
										0, 0, null, 0);
					}
					if (!data.seller.title.equals("")) {
						CommodityDetailPageView.getSellerTitleView(view).setText(data.seller.title);
					}
					if (!data.seller.logo.equals("")) {
						// load image
						int logoId = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(view), data.seller.logo);
						if (logoId == 0) {
							CommodityDetailPageView.getActivity(view).asyncHelper.loadImage(activity,
									data.seller.logo, CommodityDetailPageView.getSellerLogoView(view), 
									CommodityDetailPageView.getActivity(view).iconBitmap,
									CommodityDetailPageView.getSellerLogoView(view).getWidth(),
									CommodityDetailPageView.getSellerLogoView(view).getHeight(),
									"png", 1);
						} else {
							CommodityDetailPageView.getSellerLogoView(view).setImageResource(logoId);
						}
					}
					// The seller link is clickable only when a seller action exists.
					if (CommodityDetailPageView.getSellerAction(view) != null) {
						CommodityDetailPageView.getSellerLinkView(view).setOnClickListener(
								new ImageClickListener2(this));
					}
				}
				// The goods grid appears only when the list is non-null and non-empty and its
				// first item has an image URL; GoodsAdapter reads the list back from the view.
				if (data.goods != null && data.goods.size() != 0
						&& !data.goods.get(0).imageUrl.equals("")) {
					CommodityDetailPageView.getGoodsContainer(view).setVisibility(View.VISIBLE);
					GoodsAdapter goodsAdapter = new GoodsAdapter(view, CommodityDetailPageView.getActivity(view));
					CommodityDetailPageView.getGoodsGridView(view).setAdapter(goodsAdapter);
				} else {
					CommodityDetailPageView.getGoodsContainer(view).setVisibility(View.GONE);
				}
				// set share action listener
				CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.button_icon_share);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener2(this));
			}
		}
		// Reached even when data is null, so the page info header is shown in every case.
		CommodityDetailPageView.getActivity(view).showHtmlHeader(CommodityDetailPageView.getPageInfo(view));
	}
}
