/*
 * A TextView that paints a one-pixel line along its bottom edge in a colour set by applyStyle,
 * from the page skin.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * Text block of a module page, framed by a line along its bottom edge.
 */
public class FrameTextView extends TextView {
    private final Paint framePaint = new Paint();

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent, so no line shows until applyStyle is called.
        this.framePaint.setColor(0);
    }

    /**
     * Style 1 (an entry that opens something) takes the skin's primary divider colour for its
     * frame, style 2 the secondary one.
     */
    public void applyStyle(ModuleConfig config, int style, ModulePageLayout.Skin skin) {
        // Any style other than 1, including 0, takes the secondary colour.
        this.framePaint.setColor(style == 1 ? skin.primaryDividerColor : skin.secondaryDividerColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the text, one pixel high across the full width, at the last pixel row.
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), this.framePaint);
    }
}
