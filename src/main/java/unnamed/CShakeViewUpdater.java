package unnamed;

import norrinix.client1729098.view.CShakeView;

/**
 * Fills in the shake result by the type from i, and does nothing while h is null.
 */
public final class CShakeViewUpdater implements Runnable {
	final CShakeView view;

	public CShakeViewUpdater(CShakeView shakeView) {
		this.view = shakeView;
	}

	@Override
	public final void run() {
		if (CShakeView.h(view) != null) {
			// Types 11, 12, 18 and 19 each fill their own views. Any other type only makes A
			// visible.
			switch (CShakeView.getPageType(view)) {
			case 11:
				CShakeView.b(view).asyncHelper.loadImage(CShakeView.b(view),
						AppLog.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).content.shop.iconUrl, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.j(view), CShakeView.b(view).iconBitmap, 0, 0, null, 0);
				CShakeView.k(view).setText(
						CShakeView.h(view).content.shop.title);
				CShakeView.l(view).setText(
						CShakeView.b(view).getString(
								norrinix.client1729098.R.string.yuan)
								+ CShakeView.h(view).content.shop.promotionPrice);
				CShakeView.m(view).setOnClickListener(
						new CShakeViewPrimaryClickListener(this));
				break;
			case 12: {
				// The icon is a fixed 32 dp square, converted to pixels for the current screen.
				int iconSize = DisplayUtil.dipToPx(CShakeView.b(view), 32.0F);
				CShakeView.b(view).asyncHelper.loadImage(CShakeView.b(view),
						AppLog.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).content.tweet.avatarUrl, iconSize, iconSize),
						CShakeView.n(view), CShakeView.b(view).smallIconBitmap, 0, 0, null, 0);
				CShakeView.o(view).setText(
						CShakeView.h(view).content.tweet.name + ":");
				CShakeView.p(view).setText(
						CShakeView.h(view).content.tweet.content);
				// An empty pictureUrl hides q (8 is GONE) instead of loading an image.
				if (!CShakeView.h(view).content.tweet.pictureUrl.equals("")) {
					CShakeView.q(view).setVisibility(0);
					CShakeView.b(view).asyncHelper.loadImage(CShakeView.b(view),
							AppLog.buildSizedImageUrl(CShakeView.b(view),
									CShakeView.h(view).content.tweet.pictureUrl, CShakeView.d(view),
									CShakeView.d(view)),
							CShakeView.q(view), CShakeView.b(view).iconBitmap, 0, 0, null, 0);
				} else {
					CShakeView.q(view).setVisibility(8);
				}
				CShakeView.r(view).setOnClickListener(
						new CShakeViewSecondaryClickListener(this));
				break;
			}
			case 18:
				CShakeView.b(view).asyncHelper.loadImage(CShakeView.b(view),
						AppLog.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).content.user.avatarUrl, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.s(view), CShakeView.b(view).iconBitmap, 0, 0, null, 0);
				CShakeView.t(view).setText(
						CShakeView.h(view).content.user.name);
				// male true picks the male icon, and false picks the female one.
				if (CShakeView.h(view).content.user.male)
					CShakeView.u(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_male);
				else
					CShakeView.u(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_female);
				CShakeView.v(view).setText(
						CShakeView.h(view).content.user.location);
				CShakeView.w(view).setText(
						CShakeView.h(view).content.user.description);
				CShakeView.x(view).setOnClickListener(
						new CShakeViewUserClickListener(this));
				break;
			case 19:
				CShakeView.b(view).asyncHelper.loadImage(CShakeView.b(view),
						AppLog.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).content.tweet.pictureUrl, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.y(view), CShakeView.b(view).iconBitmap, 0, 0, null, 0);
				CShakeView.z(view).setOnClickListener(
						new CShakeViewBannerClickListener(this));
				break;
			default:
				break;
			}
			// A becomes visible (0) and the flag is cleared after every type, including unknown
			// ones.
			CShakeView.getResultView(view).setVisibility(0);
			CShakeView.a(view, false);
		}
	}
}
