/*
 * Single-method hook: the implementor adds its own keys to the bundle passed in.
 */
package unnamed;

import android.os.Bundle;

/**
 * Save-state hook of BaseActivity: the current page view writes its state into the activity's
 * bundle.
 */
public interface ParamProvider {
	void saveState(Bundle outState);
}
