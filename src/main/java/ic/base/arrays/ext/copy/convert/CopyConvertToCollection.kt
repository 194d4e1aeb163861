/*
 * Converts each array element, in order, into a DefaultEditableList and returns it typed as a
 * Collection. Skipped elements are recorded to Crashlytics and omitted, and a Break stops the loop
 * while keeping the earlier results.
 */
package ic.base.arrays.ext.copy.convert

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.struct.collection.Collection
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

inline fun <reified SourceItem: Any?, reified NewItem: Any?> Array<out SourceItem>.copyConvertToCollection (
	@Skippable convertItem: (SourceItem) -> (NewItem)
): Collection<NewItem> {
	val list: EditableList<NewItem> = DefaultEditableList()
	// An empty array returns an empty list without ever calling convertItem.
	@Suppress("TYPE_INTERSECTION_AS_REIFIED_WARNING")
	for (item in this) {
		try {
			try { list.add(item = convertItem(item)) }
			catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
		} catch (escape: Break) { break }
	}
	return list
}
