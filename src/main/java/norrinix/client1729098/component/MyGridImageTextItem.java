/*
 * Stacks three views vertically and centres them horizontally: a MyGridImageView fixed at size by
 * size pixels, then a dark title and a grey summary, each kept to one line and only as wide as its
 * text.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cell of the image-and-text grid: an image of size by size above a title and a summary.
 */
public class MyGridImageTextItem extends LinearLayout {
    public ImageView image;
    public TextView title;
    public TextView summary;

    /**
     * size is in pixels and sets both width and height of the image; framed is handed to
     * MyGridImageView, whose border padding then sits inside that square.
     */
    public MyGridImageTextItem(Context context, int size, boolean framed) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.image = new MyGridImageView(context, framed);
        addView(this.image, new LinearLayout.LayoutParams(size, size));
        this.title = new TextView(context);
        this.title.setTextColor(0xFF222222);
        this.title.setSingleLine(true);
        addView(this.title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.summary = new TextView(context);
        this.summary.setTextColor(0xFF666666);
        this.summary.setSingleLine(true);
        addView(this.summary, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
