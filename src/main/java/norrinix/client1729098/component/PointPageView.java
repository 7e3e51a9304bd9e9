/*
 * The setters store the page count and index and invalidate, and onDraw lays the dots out from the
 * view's own size: the radius is a quarter of the height and the dots are spaced four radii apart.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under a module gallery; the dot of the shown page is highlighted.
 */
public class PointPageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int index;

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn, which also keeps the modulo below from dividing by zero.
        if (this.count <= 0)
            return;
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // Centres the row: height 20, width 200 and 3 pages give radius 5, step 20 and x 80, so
        // the dots sit at 80, 100 and 120.
        float x = (getWidth() - step * (this.count - 1)) / 2;
        for (int i = 0; i < this.count; i++) {
            // The index is taken modulo count, so an index past the last page wraps: index 4 of 3
            // pages lights dot 1.
            this.paint.setColor(i == this.index % this.count ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, this.paint);
        }
    }
}
