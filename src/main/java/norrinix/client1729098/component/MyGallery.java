/*
 * Each step wraps this gallery in a GalleryStepRunnable and posts it to the view's message queue,
 * so the move runs later on the UI thread; moveNext passes true and movePrevious false.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import unnamed.GalleryStepRunnable;

/**
 * Gallery of a module page that its auto-play can step one item back or forward from any thread.
 */
public class MyGallery extends Gallery {

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void movePrevious() {
        post(new GalleryStepRunnable(this, false));
    }

    public void moveNext() {
        post(new GalleryStepRunnable(this, true));
    }
}
