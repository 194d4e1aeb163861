/*
 * Reads a Boolean only after checking containsKey, because getBoolean returns false for a missing
 * key. A missing key gives null, a fixed default, a lazily computed default, or a
 * NullPointerException, depending on the variant.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsBooleanOrNull(key: String) : Boolean? {
	return if (containsKey(key) == true) getBoolean(key) else null
}

fun Bundle.getAsBoolean(key: String, or: Boolean) : Boolean {
	return if (containsKey(key) == true) getBoolean(key)
	else or
}

fun Bundle.getAsBoolean(key: String, or: () -> Boolean) : Boolean {
	return if (containsKey(key) == true) getBoolean(key)
	else or()
}

fun Bundle.getAsBoolean(key: String) : Boolean {
	return getAsBooleanOrNull(key)!!
}
