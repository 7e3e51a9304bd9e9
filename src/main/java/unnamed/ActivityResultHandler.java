/*
 * Contract for receiving an activity result: the request code, the result code and the returned
 * intent.
 */
package unnamed;

import android.content.Intent;

public abstract interface ActivityResultHandler
{
	public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);
}
