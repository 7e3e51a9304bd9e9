/*
 * Saves the current input of an ActionView's fields into a Bundle, keyed by each field item's key.
 * Text fields store their text and spinners store their selected position; any other view type is
 * skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Iterator;

import norrinix.client1729098.view.ActionView;

public final class ParamCollector implements ParamProvider {
    private ActionView view;

    public ParamCollector(ActionView view) {
        this.view = view;
    }

    @Override
    public final void saveState(Bundle bundle) {
        Iterator iterator = ActionView.getFields(this.view).iterator();
        while (iterator.hasNext()) {
            ActionField field = (ActionField) iterator.next();
            if (field.view instanceof EditText) {
                // A key that appears twice keeps the later field's value.
                bundle.putString(field.item.key, ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                bundle.putInt(field.item.key, ((Spinner) field.view).getSelectedItemPosition());
            }
        }
    }
}
