/*
 * An ImageView used as an image block of a module page, with no added behaviour.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image block of a module page.
 */
public class FrameImageView extends ImageView {

    /**
     * Only the XML inflation constructor exists, so this view can be built from a layout but not
     * with a single Context.
     */
    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
