/*
 * Runs the same loop as copyConvertToCollection but collects results with addIfNotExists into a
 * DefaultEditableSet, returned as a FiniteSet. Skip is recorded and drops the element, and Break
 * ends the loop early.
 */
package ic.base.arrays.ext.copy.convert

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

inline fun <reified SourceItem: Any?, reified NewItem: Any?> Array<out SourceItem>.copyConvertToFiniteSet (
	@Skippable convertItem: (SourceItem) -> (NewItem)
): FiniteSet<NewItem> {
	val set: EditableSet<NewItem> = DefaultEditableSet()
	// If convertItem throws Break on the third element, the set holds at most the first two
	// results.
	@Suppress("TYPE_INTERSECTION_AS_REIFIED_WARNING")
	for (item in this) {
		try {
			try { set.addIfNotExists(item = convertItem(item)) }
			catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
		} catch (escape: Break) { break }
	}
	return set
}
