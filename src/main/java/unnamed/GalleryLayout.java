/*
 * Inflates the gallery module into this view, hides its arrow strip and sets item spacing to -1.
 * It exposes the gallery and the forward and stopped flags, which GalleryAutoPlay reads and flips
 * from its own thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;
import norrinix.client1729098.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
	public MyGallery gallery;
	private RelativeLayout arrowLayout;
	/**
	 * When true, the auto-play's next step calls movePrevious; reaching position 0 flips it.
	 */
	boolean forward=true;
	/**
	 * Set when the gallery leaves the window; ends GalleryAutoPlay.
	 */
	volatile boolean stopped;
	public GalleryLayout(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_gallery, this);
		gallery=(MyGallery)findViewById(R.id.modulegallery_gallery);
		arrowLayout=(RelativeLayout)findViewById(R.id.arrowlayout);
		arrowLayout.setVisibility(View.GONE);
		gallery.setSpacing(-1);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopped=true;
	}

}
