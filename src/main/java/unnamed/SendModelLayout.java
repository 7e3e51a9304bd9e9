/*
 * Inflates the send form layout into this linear layout. It keeps the image, send button, text
 * input and character counter as public fields for callers to fill and wire, as TextLimitWatcher
 * does with the input and the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class SendModelLayout extends LinearLayout {
    public EditText textInput;
    public Button sendButton;
    public TextView counterView;
    public ImageView image;

    public SendModelLayout(ActionView view, Context context) {
        super(context);
        // Views are looked up only after inflating into this layout; any id missing from the
        // layout leaves its field null.
        this.inflate(context, R.layout.action_model_1, this);
        this.image = (ImageView) this.findViewById(R.id.action_model_img);
        this.sendButton = (Button) this.findViewById(R.id.action_model_send);
        this.textInput = (EditText) this.findViewById(R.id.action_model_text);
        this.counterView = (TextView) this.findViewById(R.id.action_model_textnum);
    }
}
