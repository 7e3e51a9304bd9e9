/*
 * A Handler for the gallery view that adds nothing: every message goes to the base Handler, and
 * the view passed in is not kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import norrinix.client1729098.view.CListGalleryView;

/**
 * CListGalleryView 的Handler处理类
 * 
 * 
 */
public final class GalleryHandler extends Handler {
	
	public GalleryHandler(CListGalleryView galleryView) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
