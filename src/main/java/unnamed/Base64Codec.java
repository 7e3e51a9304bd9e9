/*
 * Decodes with Android's DEFAULT flags, which accept line breaks in the input; malformed base-64
 * throws IllegalArgumentException.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 decoding of keys and signatures.
 */
public final class Base64Codec {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
