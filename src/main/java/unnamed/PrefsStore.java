/*
 * Wraps one SharedPreferences file; each put opens its own editor and commits it synchronously.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Thin store over one SharedPreferences file. Reads default to "" or false; every write is
 * committed at once.
 */
public final class PrefsStore {
	public SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key) {
		// An absent key reads as "", so callers cannot tell an absent key from a stored empty
		// string.
		return prefs.getString(key, "");
	}

	public final boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public final void putString(String key, String value) {
		// commit writes synchronously, and its success result is discarded.
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
