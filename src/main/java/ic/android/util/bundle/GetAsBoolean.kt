/*
 * Reads Booleans from a Bundle so that an absent key yields null, a lazily computed default or an
 * exception, never a silent false.
 */
package ic.android.util.bundle

import android.os.Bundle

fun Bundle.getAsBooleanOrNull(key: String): Boolean? {
	return if (containsKey(key)) getBoolean(key) else null
}

fun Bundle.getAsBooleanOr(key: String, getDefaultValue: () -> Boolean): Boolean {
	return getAsBooleanOrNull(key) ?: getDefaultValue()
}

fun Bundle.getAsBoolean(key: String): Boolean {
	return getAsBooleanOrNull(key)!!
}
