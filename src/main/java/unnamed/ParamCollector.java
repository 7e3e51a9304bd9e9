package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Iterator;

import norrinix.client1729098.view.ActionView;

/**
 * Copies field input into the bundle by key. An EditText gives its text and a Spinner gives its
 * selected position as an int. Other views are skipped, and a repeated key keeps the last value
 * written.
 */
public final class ParamCollector implements ParamProvider {
    private ActionView saveState;

    public ParamCollector(ActionView view) {
        this.saveState = view;
    }

    @Override
    public final void saveState(Bundle bundle) {
        Iterator iterator = ActionView.getFields(this.saveState).iterator();
        while (iterator.hasNext()) {
            ActionField item = (ActionField) iterator.next();
            if (item.view instanceof EditText) {
                bundle.putString(item.item.key, ((EditText) item.view).getText().toString());
            } else if (item.view instanceof Spinner) {
                bundle.putInt(item.item.key, ((Spinner) item.view).getSelectedItemPosition());
            }
        }
    }
}
