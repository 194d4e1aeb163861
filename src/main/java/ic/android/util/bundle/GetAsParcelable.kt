/*
 * Reads a nested Bundle by key, either as nullable or asserted present with !!.
 */
package ic.android.util.bundle

import android.os.Bundle

fun Bundle.getAsBundleOrNull(key: String): Bundle? {
	return getBundle(key)
}

fun Bundle.getAsBundle(key: String): Bundle {
	return getAsBundleOrNull(key)!!
}
