/*
 * Keeps a send form's text to 140 characters and shows the count in the form's counter, followed
 * by the sendnum string. It recolors the counter when the limit is hit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class TextLimitWatcher implements TextWatcher {
    private SendModelLayout modelLayout;
    private ActionView actionView;

    public TextLimitWatcher(ActionView view, SendModelLayout layout) {
        this.actionView = view;
        this.modelLayout = layout;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.modelLayout.counterView.setText(this.modelLayout.textInput.getText().length()
                + this.actionView.getResources().getString(R.string.sendnum));
        // At 141 characters, setText cuts the text to 140. That change re-enters onTextChanged,
        // which writes 140 and sets the normal color. This outer call then sets the limit color,
        // so the counter ends at 140 in the limit color.
        if(this.modelLayout.textInput.getText().length() > 140) {
            this.modelLayout.textInput.setText(this.modelLayout.textInput.getText().subSequence(0, 140));
            this.modelLayout.counterView.setTextColor(-65536);
        }
        else {
            this.modelLayout.counterView.setTextColor(this.actionView.getResources().getColor(R.color.listsummarycolor));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if(this.modelLayout.textInput.getText().length() > 140) {
            this.modelLayout.textInput.getText().subSequence(0, 140);
        }
    }
}
