/*
 * Reads an Int only when the key exists, so a missing key gives null or a NullPointerException
 * instead of 0.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsInt32OrNull(key: String) : Int? {
	return if (containsKey(key) == true) getInt(key) else null
}

fun Bundle.getAsInt32(key: String) : Int {
	return getAsInt32OrNull(key)!!
}
