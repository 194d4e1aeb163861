/*
 * Reads a Float only when the key exists, so a missing key gives null or a NullPointerException
 * instead of getFloat's 0.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsFloat32OrNull(key: String) : Float? {
	return if (containsKey(key) == true) getFloat(key) else null
}

fun Bundle.getAsFloat32(key: String) : Float {
	return getAsFloat32OrNull(key)!!
}
