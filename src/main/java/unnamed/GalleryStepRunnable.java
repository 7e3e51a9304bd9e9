/*
 * Moves a gallery by one item by sending it a right or left d-pad key press; it must be posted to
 * the UI thread.
 */
package unnamed;

import android.view.KeyEvent;

import norrinix.client1729098.component.MyGallery;

/**
 * Steps a MyGallery one item forward or back, on the UI thread.
 */
public final class GalleryStepRunnable implements Runnable {
	private MyGallery gallery;
	private boolean next;

	public GalleryStepRunnable(MyGallery gallery, boolean next) {
		this.gallery = gallery;
		this.next = next;
	}

	@Override
	public final void run() {
		// No KeyEvent object is passed; only the key code selects the direction.
		gallery.onKeyDown(next ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT, null);
	}
}
