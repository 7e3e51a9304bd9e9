/*
 * A one-method callback. What stop() pauses is left to each implementer.
 */
package unnamed;

/**
 * Stop hook of BaseActivity: the current page view pauses what must not run while stopped.
 */
public interface StopListener {
	void stop();
}
