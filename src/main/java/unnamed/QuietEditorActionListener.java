/*
 * Editor-action listener that never handles the action. onEditorAction returns false every time,
 * so the text view runs its default behaviour, and the ActionView argument is ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import norrinix.client1729098.view.ActionView;

public final class QuietEditorActionListener implements android.widget.TextView.OnEditorActionListener
{

        public QuietEditorActionListener(ActionView actionview)
        {
                super();
        }

        public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
        {
                return false;
        }
}
