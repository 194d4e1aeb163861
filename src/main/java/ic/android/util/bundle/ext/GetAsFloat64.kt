/*
 * Reads a Double only when the key exists, so a missing key gives null or a NullPointerException
 * instead of 0.0.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsFloat64OrNull(key: String) : Double? {
	return if (containsKey(key) == true) getDouble(key) else null
}

fun Bundle.getAsFloat64(key: String) : Double {
	return getAsFloat64OrNull(key)!!
}
