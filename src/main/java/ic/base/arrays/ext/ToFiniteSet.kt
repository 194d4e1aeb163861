/*
 * Builds a FiniteSet from an array, converting each element first except in the plain LongArray
 * overload. Each result goes into a DefaultEditableSet via addIfNotExists. A Skip thrown for an
 * element is recorded to Crashlytics and that element is left out.
 */
package ic.base.arrays.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

inline fun <reified OldItem: Any?, reified NewItem: Any?> Array<out OldItem>.toFiniteSet (
	convertItem: (OldItem) -> (NewItem)
): FiniteSet<NewItem> {

	val set: EditableSet<NewItem> = DefaultEditableSet()

	@Suppress("TYPE_INTERSECTION_AS_REIFIED_WARNING")
	for (item in this) {
		// A Break from convertItem or the add stops the loop, and the elements gathered so far are
		// returned.
		try {
			try { set.addIfNotExists(item = convertItem(item)) }
			catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
		} catch (escape: Break) { break }
	}

	return set
}


fun <NewItem: Any?> LongArray.toFiniteSet (convertItem: (Long) -> (NewItem)): FiniteSet<NewItem> {
	val set: EditableSet<NewItem> = DefaultEditableSet()
	// The LongArray overloads do not catch Break, so it propagates to the caller.
	for (item in this) {
		try { set.addIfNotExists(item = convertItem(item)) }
		catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
	}
	return set
}


fun LongArray.toFiniteSet(): FiniteSet<Long> {
	val set: EditableSet<Long> = DefaultEditableSet()
	for (item in this) {
		try { set.addIfNotExists(item = item) }
		catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
	}
	return set
}
