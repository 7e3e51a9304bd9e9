/*
 * A single callback that BaseActivity keeps and calls when it resumes.
 */
package unnamed;

/**
 * Resume hook of BaseActivity: the current page view re-applies its state when the activity
 * resumes.
 */
public interface ActionCallback {
	void resume();
}
