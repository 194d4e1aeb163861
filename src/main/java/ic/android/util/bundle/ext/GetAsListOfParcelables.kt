/*
 * Copies a Parcelable array into a new list, casting each element in order to the reified Item
 * type. A Skip thrown for one element is reported to Crashlytics, and the loop moves on to the
 * next. A missing array gives null, which the non-null variant turns into a NullPointerException.
 */
package ic.android.util.bundle.ext

import android.os.Bundle
import android.os.Parcelable

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

inline fun <reified Item: Parcelable>Bundle.getAsListOfParcelablesOrNull(
	key: String
) : List<Item>? {
	return getParcelableArray(key)?.let {
		val list = DefaultEditableList<Item>()
		it.forEach { item ->
			try { list.add(item as Item) } catch (skip: Skip) {
				Firebase.crashlytics.recordException(skip)
			}
		}
		list
	}
}

inline fun <reified Item: Parcelable> Bundle.getAsListOfParcelables(key: String) : List<Item> {
	return getAsListOfParcelablesOrNull<Item>(key)!!
}
