/*
 * Holds the single setting an API form page reads: the request code under which its send-model
 * page starts the next page.
 */
package unnamed;

/**
 * Settings of an API form page: the request code its send-model page starts the next page under
 * (60234, whose result codes BaseActivity acts on).
 */
public final class ActionConfig {
    public int requestCode = 60234;
}
