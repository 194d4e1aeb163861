/*
 * Reads a Parcelable from a Bundle cast to the caller's type, either as nullable or asserted
 * present with !!.
 */
package ic.android.util.bundle

import android.os.Bundle
import android.os.Parcelable

fun <Type: Parcelable> Bundle.getAsParcelableOrNull(key: String): Type? {
	@Suppress("UNCHECKED_CAST")
	return getParcelable<Parcelable>(key) as Type?
}

fun <Type: Parcelable> Bundle.getAsParcelable(key: String): Type {
	return getAsParcelableOrNull(key)!!
}
