/*
 * Inflates the action checkbox layout into this linear layout and keeps its checkbox for callers
 * to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
    public CheckBox checkBox;

    public CheckBoxLayout(ActionView view, Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views here, so the lookup below
        // searches them.
        this.inflate(context, R.layout.action_checkbox, this);
        this.checkBox = (CheckBox) this.findViewById(R.id.action_checkbox);
    }
}
