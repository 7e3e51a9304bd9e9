/*
 * Tracks which choice values are checked for each field key by keeping comma-terminated strings in
 * the ActionView's checked-values list, updated on every check box change. An entry is matched
 * when its label equals the field key, and its value looks like "a,b,", with every value followed
 * by a comma. The check box's tag must be the CatalogItem whose value is added or removed.
 */
package unnamed;

import android.widget.CompoundButton;

import norrinix.client1729098.view.ActionView;

public final class ActionCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ActionItem2 field;
    private ActionView view;

    public ActionCheckListener(ActionView view, ActionItem2 field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CatalogItem item = (CatalogItem) button.getTag();
        if (isChecked) {
            // When the list is empty, the first entry for this field holds just this value, for
            // example "7,".
            if (ActionView.getCheckedValues(this.view) == null || ActionView.getCheckedValues(this.view).size() <= 0) {
                ActionView.getCheckedValues(this.view).add(new ActionTextPair(this.view, this.field.key, item.value + ","));
                return;
            }
            for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
                // Prepending a comma lets the ",value," search also match the first value. With
                // "a,b,", checking "b" finds ",b," inside ",a,b," and changes nothing, while
                // checking "c" appends it to give "a,b,c,".
                if (((ActionTextPair) ActionView.getCheckedValues(this.view).get(i)).label.equals(this.field.key) && ("," + ((ActionTextPair) ActionView.getCheckedValues(this.view).get(i)).value).indexOf("," + item.value + ",") < 0) {
                    ActionTextPair actionTextPair = (ActionTextPair) ActionView.getCheckedValues(this.view).get(i);
                    actionTextPair.value = actionTextPair.value + item.value + ",";
                }
            }
            return;
        }
        // Unchecking removes this value from every entry for the field that holds it.
        for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++) {
            if (((ActionTextPair) ActionView.getCheckedValues(this.view).get(i)).label.equals(this.field.key) && ("," + ((ActionTextPair) ActionView.getCheckedValues(this.view).get(i)).value).indexOf("," + item.value + ",") >= 0) {
                ActionTextPair actionTextPair = (ActionTextPair) ActionView.getCheckedValues(this.view).get(i);
                // Removes the "value," entry. For example, "a,b," unchecking "b" becomes "a,".
                actionTextPair.value = ("," + actionTextPair.value).replace("," + item.value + ",", ",").substring(1);
            }
        }
    }
}
