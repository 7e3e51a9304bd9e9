/*
 * Single-method hook; the implementor reloads its own content when refresh is called.
 */
package unnamed;

/**
 * Reload hook of BaseActivity: the current page reloads after a child screen asked for a refresh.
 */
public interface RefreshCallback {
	void refresh();
}
