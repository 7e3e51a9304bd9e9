package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text block of a module page.
 */
public class FrameTextView extends TextView {

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
