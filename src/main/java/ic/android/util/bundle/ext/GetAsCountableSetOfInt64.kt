/*
 * Reads a stored long array as a FiniteSet. A missing key, or a value that is not a long array,
 * gives null; the non-null variant returns an empty set instead.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

import ic.base.arrays.ext.toFiniteSet
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet

fun Bundle.getAsFiniteSetOfInt64OrNull(key: String) : FiniteSet<Long>? {
	return getLongArray(key)?.toFiniteSet()
}

fun Bundle.getAsFiniteSetOfInt64(key: String): FiniteSet<Long> {
	@Suppress("UNCHECKED_CAST")
	return getAsFiniteSetOfInt64OrNull(key) ?: (EmptyFiniteSet as FiniteSet<Long>)
}
