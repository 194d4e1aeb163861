/*
 * Builds a Bundle by passing each key/value pair, in order, to the set extension.
 */
package ic.android.util.bundle

import android.os.Bundle

import ic.android.util.bundle.ext.set

fun Bundle(vararg entries: Pair<String, Any?>) : Bundle {

	val bundle = Bundle()

	entries.forEach { entry ->
		bundle.set(entry.first, entry.second)
	}

	return bundle

}
