/*
 * Inflates the gallery module with the dot page indicator shown, the arrow strip hidden and item
 * spacing set to -1. The gallery and the forward and stopped flags are shared with
 * GalleryPointAutoPlay, which steps the gallery from its own thread. showPage, called by
 * GalleryItemSelectedListener, moves the highlighted dot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;
import norrinix.client1729098.component.MyGallery;
import norrinix.client1729098.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout {
	public MyGallery gallery;
	public PointPageView pointView;
	private RelativeLayout arrowLayout;
	/**
	 * When true, the next auto-play step calls movePrevious. It flips once the position read
	 * before the step is 0 or below.
	 */
	boolean forward=true;
	/**
	 * Set when the gallery leaves the window; ends GalleryPointAutoPlay.
	 */
	volatile boolean stopped;
	public PointGalleryLayout(ModulePageLayout container,
			Context context) {
		super(context);
		inflate(context, R.layout.module_gallery, this);
		gallery=(MyGallery)findViewById(R.id.modulegallery_gallery);
		arrowLayout=(RelativeLayout)findViewById(R.id.arrowlayout);
		pointView=(PointPageView)findViewById(R.id.arrow_point);
		pointView.setVisibility(View.VISIBLE);
		arrowLayout.setVisibility(View.GONE);
		gallery.setSpacing(-1);
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopped=true;
	}
	public void showPage(int pos)
	{
		pointView.setPageIndex(pos);
	}

}
