/*
 * CShakeViewLoader posts this to the view's handler once a node is stored. It copies the node into
 * one of four cards chosen by the view's page type: goods, post, person or banner. Each filled
 * card loads its image through the activity's asyncHelper, using a URL from
 * AppLog.buildSizedImageUrl. It then gets a click listener that launches the node's first action.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.view.CShakeView;

/**
 * Fills in the shake result by the page type, and does nothing while no result is shown.
 */
public final class CShakeViewUpdater implements Runnable {
	/**
	 * Package-visible so that the click listeners can reach the node and the activity through this
	 * updater.
	 */
	final CShakeView view;

	public CShakeViewUpdater(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void run() {
		// With a null node, neither the views nor the busy flag change.
		if (CShakeView.getNode(view) != null) {
			// Types 11, 12, 18 and 19 each fill their own views. Any other type only makes the
			// result view visible.
			switch (CShakeView.getPageType(view)) {
			case 11:
				// The goods image is requested at getImageSize on both sides, and the activity's
				// iconBitmap is passed with it.
				CShakeView.getActivity(view).asyncHelper.loadImage(CShakeView.getActivity(view),
						AppLog.buildSizedImageUrl(CShakeView.getActivity(view),
								CShakeView.getNode(view).content.shop.iconUrl, CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getGoodsImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				CShakeView.getGoodsTitle(view).setText(
						CShakeView.getNode(view).content.shop.title);
				// The price text is the yuan string followed directly by promotionPrice, with no
				// space between them.
				CShakeView.getGoodsPrice(view).setText(
						CShakeView.getActivity(view).getString(
								norrinix.client1729098.R.string.yuan)
								+ CShakeView.getNode(view).content.shop.promotionPrice);
				CShakeView.getGoodsCard(view).setOnClickListener(
						new CShakeViewPrimaryClickListener(this));
				break;
			case 12: {
				// The post avatar uses a fixed 32 dip, converted to pixels by DisplayUtil, on both
				// sides rather than getImageSize, and passes smallIconBitmap.
				int iconSize = DisplayUtil.dipToPx(CShakeView.getActivity(view), 32.0F);
				CShakeView.getActivity(view).asyncHelper.loadImage(CShakeView.getActivity(view),
						AppLog.buildSizedImageUrl(CShakeView.getActivity(view),
								CShakeView.getNode(view).content.tweet.avatarUrl, iconSize, iconSize),
						CShakeView.getPostAvatar(view), CShakeView.getActivity(view).smallIconBitmap, 0, 0, null, 0);
				// A colon is appended to the name, so the name "abc" shows as "abc:".
				CShakeView.getPostName(view).setText(
						CShakeView.getNode(view).content.tweet.name + ":");
				CShakeView.getPostText(view).setText(
						CShakeView.getNode(view).content.tweet.content);
				// An empty pictureUrl hides the post picture instead of loading an image.
				if (!CShakeView.getNode(view).content.tweet.pictureUrl.equals("")) {
					CShakeView.getPostPicture(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).asyncHelper.loadImage(CShakeView.getActivity(view),
							AppLog.buildSizedImageUrl(CShakeView.getActivity(view),
									CShakeView.getNode(view).content.tweet.pictureUrl, CShakeView.getImageSize(view),
									CShakeView.getImageSize(view)),
							CShakeView.getPostPicture(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				} else {
					CShakeView.getPostPicture(view).setVisibility(View.GONE);
				}
				CShakeView.getPostCard(view).setOnClickListener(
						new CShakeViewSecondaryClickListener(this));
				break;
			}
			case 18:
				CShakeView.getActivity(view).asyncHelper.loadImage(CShakeView.getActivity(view),
						AppLog.buildSizedImageUrl(CShakeView.getActivity(view),
								CShakeView.getNode(view).content.user.avatarUrl, CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getPersonAvatar(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				CShakeView.getPersonName(view).setText(
						CShakeView.getNode(view).content.user.name);
				// male true picks the male icon, and false picks the female one.
				if (CShakeView.getNode(view).content.user.male)
					CShakeView.getPersonGender(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_male);
				else
					CShakeView.getPersonGender(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_female);
				CShakeView.getPersonLocation(view).setText(
						CShakeView.getNode(view).content.user.location);
				CShakeView.getPersonDescription(view).setText(
						CShakeView.getNode(view).content.user.description);
				CShakeView.getPersonCard(view).setOnClickListener(
						new CShakeViewUserClickListener(this));
				break;
			case 19:
				// The banner reads the same tweet content as case 12 but shows only its pictureUrl
				// image and no text.
				CShakeView.getActivity(view).asyncHelper.loadImage(CShakeView.getActivity(view),
						AppLog.buildSizedImageUrl(CShakeView.getActivity(view),
								CShakeView.getNode(view).content.tweet.pictureUrl, CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getBannerImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
				CShakeView.getBannerCard(view).setOnClickListener(
						new CShakeViewBannerClickListener(this));
				break;
			default:
				break;
			}
			// The result view becomes visible and the flag is cleared after every type,
			// including unknown ones.
			CShakeView.getResultView(view).setVisibility(View.VISIBLE);
			CShakeView.setBusy(view, false);
		}
	}
}
