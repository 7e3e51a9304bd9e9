package unnamed;

import android.view.View;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ImgTxtButton;

/**
 * Switches the "mText" child of a view to the pressed button color on gaining focus and to the
 * normal button color on losing it.
 */
public final class ImgTxtButtonFocusColorListenerCopy implements View.OnFocusChangeListener {

    /**
     * Ignores its argument; each callback supplies the view.
     */
    public ImgTxtButtonFocusColorListenerCopy(ImgTxtButton btn) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(
                    R.color.btncolor_press));
        } else {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(
                    R.color.btncolor));
        }
    }
}
