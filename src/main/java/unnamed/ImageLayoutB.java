/*
 * Inflates the same image module layout as ImageLayout into this LinearLayout and exposes its
 * FrameImageView for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.FrameImageView;
import norrinix.client1729098.component.ModulePageLayout;

public final class ImageLayoutB extends LinearLayout {
	public FrameImageView imageView;

	public ImageLayoutB(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_image, this);
		imageView=(FrameImageView)findViewById(R.id.moduleimage_image);
	}

}
