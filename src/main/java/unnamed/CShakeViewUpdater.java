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
			switch (CShakeView.i(view)) {
			case 11:
				CShakeView.b(view).f.LoadImage(CShakeView.b(view),
						AppHelper.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).f.b.b, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.j(view), CShakeView.b(view).g, 0, 0, null, 0);
				CShakeView.k(view).setText(
						CShakeView.h(view).f.b.a);
				CShakeView.l(view).setText(
						CShakeView.b(view).getString(
								norrinix.client1729098.R.string.yuan)
								+ CShakeView.h(view).f.b.e);
				CShakeView.m(view).setOnClickListener(
						new CShakeViewPrimaryClickListener(this));
				break;
			case 12: {
				// The icon is a fixed 32 dp square, converted to pixels for the current screen.
				int iconSize = DensityUtil.dipToPx(CShakeView.b(view), 32.0F);
				CShakeView.b(view).f.LoadImage(CShakeView.b(view),
						AppHelper.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).f.c.b, iconSize, iconSize),
						CShakeView.n(view), CShakeView.b(view).h, 0, 0, null, 0);
				CShakeView.o(view).setText(
						CShakeView.h(view).f.c.a + ":");
				CShakeView.p(view).setText(
						CShakeView.h(view).f.c.c);
				// An empty d hides q (8 is GONE) instead of loading an image; d must not be null.
				if (!CShakeView.h(view).f.c.d.equals("")) {
					CShakeView.q(view).setVisibility(0);
					CShakeView.b(view).f.LoadImage(CShakeView.b(view),
							AppHelper.buildSizedImageUrl(CShakeView.b(view),
									CShakeView.h(view).f.c.d, CShakeView.d(view),
									CShakeView.d(view)),
							CShakeView.q(view), CShakeView.b(view).g, 0, 0, null, 0);
				} else {
					CShakeView.q(view).setVisibility(8);
				}
				CShakeView.r(view).setOnClickListener(
						new CShakeViewSecondaryClickListener(this));
				break;
			}
			case 18:
				CShakeView.b(view).f.LoadImage(CShakeView.b(view),
						AppHelper.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).f.g.c, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.s(view), CShakeView.b(view).g, 0, 0, null, 0);
				CShakeView.t(view).setText(
						CShakeView.h(view).f.g.a);
				// d true picks the male icon, and false picks the female one.
				if (CShakeView.h(view).f.g.d)
					CShakeView.u(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_male);
				else
					CShakeView.u(view).setImageResource(
							norrinix.client1729098.R.drawable.weibo_user_female);
				CShakeView.v(view).setText(
						CShakeView.h(view).f.g.e);
				CShakeView.w(view).setText(
						CShakeView.h(view).f.g.f);
				CShakeView.x(view).setOnClickListener(
						new CShakeViewUserClickListener(this));
				break;
			case 19:
				CShakeView.b(view).f.LoadImage(CShakeView.b(view),
						AppHelper.buildSizedImageUrl(CShakeView.b(view),
								CShakeView.h(view).f.c.d, CShakeView.d(view),
								CShakeView.d(view)),
						CShakeView.y(view), CShakeView.b(view).g, 0, 0, null, 0);
				CShakeView.z(view).setOnClickListener(
						new CShakeViewBannerClickListener(this));
				break;
			default:
				break;
			}
			// A becomes visible (0) and the flag is cleared after every type, including unknown
			// ones.
			CShakeView.A(view).setVisibility(0);
			CShakeView.a(view, false);
		}
	}
}
