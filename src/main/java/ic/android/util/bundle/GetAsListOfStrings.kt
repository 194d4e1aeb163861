/*
 * Copies a Bundle's string ArrayList into an ArrayEditableList, keeping element order; a missing
 * key gives null from the OrNull variant and throws from the plain one.
 */
package ic.android.util.bundle

import android.os.Bundle

import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

fun Bundle.getAsListOfStringsOrNull(key: String): List<String>? {
	val stringArrayList = getStringArrayList(key) ?: return null
	val list: EditableList<String> = ArrayEditableList()
	for (string in stringArrayList) {
		list.add(string)
	}
	return list
}

fun Bundle.getAsListOfStrings(key: String): List<String> {
	return getAsListOfStringsOrNull(key)!!
}
