/*
 * Copies an array into a DefaultEditableList in order, either converting each element or taking it
 * as is. A Skip thrown while converting or adding is recorded to Crashlytics and that element is
 * dropped. A Break ends the copy early, and the list built so far is returned.
 */
package ic.base.arrays.ext.copy

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

inline fun <reified SourceItem: Any?, reified NewItem: Any?> Array<SourceItem>.copyToList (
	@Skippable convertItem: (SourceItem) -> (NewItem)
): List<NewItem> {
	val list: EditableList<NewItem> = DefaultEditableList()
	@Suppress("TYPE_INTERSECTION_AS_REIFIED_WARNING")
	for (item in this) {
		try {
			try { list.add(item = convertItem(item)) }
			catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
		} catch (escape: Break) { break }
	}
	return list
}


inline fun <reified Item: Any?> Array<out Item>.copyToList(): List<Item> {
	val list: EditableList<Item> = DefaultEditableList()
	@Suppress("TYPE_INTERSECTION_AS_REIFIED_WARNING")
	for (element in this) {
		try {
			// No converter runs here, so any Skip or Break can only come from list.add.
			try { list.add(item = element) }
			catch (skip: Skip) { Firebase.crashlytics.recordException(skip) }
		} catch (escape: Break) { break }
	}
	return list
}
