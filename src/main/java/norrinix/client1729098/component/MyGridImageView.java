/*
 * The frame is one dip of padding on each side over a light grey background, so the grey shows as
 * a border around the drawable; the XML constructor never frames.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DisplayUtil;

/**
 * Image cell of the list grids and feed rows; framed, it shows a thin light border round the image.
 */
public class MyGridImageView extends ImageView {

    public MyGridImageView(Context context, boolean framed) {
        super(context);
        if (framed) {
            int border = DisplayUtil.dipToPx(context, 1.0F);
            setPadding(border, border, border, border);
            setBackgroundColor(0xFFDDDDDD);
        }
    }

    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
