/*
 * Reads a Long only when the key exists, so a missing key gives null or a NullPointerException
 * instead of 0.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsInt64OrNull(key: String) : Long? {
	return if (containsKey(key) == true) getLong(key) else null
}

fun Bundle.getAsInt64(key: String) : Long {
	return getAsInt64OrNull(key)!!
}
