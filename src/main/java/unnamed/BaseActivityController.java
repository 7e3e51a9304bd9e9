/*
 * Wraps a BaseActivity so that other code can ask it to rebuild its menu through refresh.
 */
package unnamed;

import norrinix.client1729098.BaseActivity;

public class BaseActivityController {
    public final BaseActivity activity;

    public BaseActivityController(BaseActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        activity.refreshMenu();
    }
}
