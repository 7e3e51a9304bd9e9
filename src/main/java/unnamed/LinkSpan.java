/*
 * A clickable text span that launches its ActionItem through the page's activity when tapped.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import norrinix.client1729098.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan
{
	private WeiboDetailPageView pageView;

	private ActionItem link;

	public LinkSpan(WeiboDetailPageView pageView, ActionItem link)
	{
		super();
		this.pageView = pageView;
		this.link = link;
	}

	public final void onClick(View widget)
	{
		ActionLauncher.launch(WeiboDetailPageView.getActivity(pageView), link, null);
	}

	public final void updateDrawState(TextPaint ds)
	{
		// Keeps the superclass link styling, then removes the underline and overrides the color
		// with a fixed, fully opaque ARGB value.
		super.updateDrawState(ds);

		ds.setUnderlineText(false);
		ds.setARGB(0xFF, 0x3d, 0xae, 0xfe);
	}
}
