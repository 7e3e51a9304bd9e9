/*
 * Holds a label and its value as two public, mutable strings.
 */
package unnamed;

import norrinix.client1729098.view.ActionView;

public final class ActionTextPair {
    public String label;
    public String value;

    public ActionTextPair(ActionView view, String label, String value) {
        this.label = label;
        this.value = value;
    }
}
