/*
 * Returns the String under a key; the non-null variant throws a NullPointerException when it is
 * missing.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsStringOrNull(key: String) : String? {
	return getString(key)
}

fun Bundle.getAsString(key: String) : String {
	return getAsStringOrNull(key)!!
}
