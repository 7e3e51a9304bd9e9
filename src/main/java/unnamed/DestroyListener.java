/*
 * Contract that lets a page view release its resources when the activity is destroyed.
 */
package unnamed;

/**
 * Destroy hook of BaseActivity: the current page view releases its resources.
 */
public interface DestroyListener {
	void destroy();
}
