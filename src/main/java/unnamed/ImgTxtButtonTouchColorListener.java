/*
 * Recolors the "mText" child of a touched view: pressed color on finger down, normal color on
 * finger up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ImgTxtButton;

public final class ImgTxtButtonTouchColorListener implements View.OnTouchListener {
    public ImgTxtButtonTouchColorListener(ImgTxtButton btn) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as move or cancel, leave the current color unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(
                    R.color.btncolor_press));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(
                    R.color.btncolor));
        }
        // Not consuming the event lets click handling and other listeners still receive it.
        return false;
    }
}
