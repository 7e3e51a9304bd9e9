/*
 * A vertical, centred LinearLayout built in code from its XML attributes: an ImageView from
 * android:src and a TextView from android:text. It is clickable and focusable. Its touch and focus
 * listeners change the text colour, and they can find the text through its tag.
 */
package norrinix.client1729098.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import norrinix.client1729098.R;
import unnamed.ImgTxtButtonFocusColorListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * Button of an image over a text (the android:src and android:text of its XML); the text turns to
 * the pressed colour while the button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
    /**
     * The android namespace URI, used to read the standard attributes from the AttributeSet.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        ImageView image = new ImageView(context);
        // The resource id is 0 when src is missing, which leaves the image empty.
        image.setImageResource(attrs.getAttributeResourceValue(ANDROID, "src", 0));
        addView(image);
        TextView text = new TextView(context);
        // Tag by which the text view can be looked up with findViewWithTag without keeping a
        // field.
        text.setTag("mText");
        int textId = attrs.getAttributeResourceValue(ANDROID, "text", 0);
        // A resource reference is resolved to its string; otherwise the literal attribute text is
        // used.
        text.setText(textId != 0 ? context.getString(textId) : attrs.getAttributeValue(ANDROID, "text"));
        text.setTextColor(getResources().getColor(R.color.btncolor));
        addView(text);
        setOnTouchListener(new ImgTxtButtonTouchListener(this));
        setOnFocusChangeListener(new ImgTxtButtonFocusColorListener(this));
    }
}
