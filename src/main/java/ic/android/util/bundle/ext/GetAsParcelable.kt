/*
 * Returns the nested Bundle under a key; the non-null variant throws a NullPointerException when
 * it is absent.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

fun Bundle.getAsBundleOrNull(key: String) : Bundle? {
	return getBundle(key)
}

fun Bundle.getAsBundle(key: String) : Bundle {
	return getAsBundleOrNull(key)!!
}
