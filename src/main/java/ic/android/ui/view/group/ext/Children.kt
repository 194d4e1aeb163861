/*
 * Reads or replaces all of a view group's direct children at once through a single list property.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList

var ViewGroup.children: List<View>

	get() {

		val list = DefaultEditableList<View>()

		for (index in 0 until childCount) {

			try {
				// If adding throws a Skip, it is logged to Crashlytics and that child is left out,
				// and the loop carries on.
				list.add(getChildAt(index))
			} catch (skip: Skip) {
				Firebase.crashlytics.recordException(skip)
			}

		}

		return list

	}

	set (children) {

		fun areIdentical () : Boolean {
			if (childCount.toLong() != children.length) return false
			for (index in 0 until childCount) {
				if (children[index.toLong()] !== getChildAt(index)) return false
			}
			return true
		}

		// If the group already holds the very same views in the same order, nothing is removed or
		// re-added.
		if (areIdentical()) return

		removeAllViews()

		for (index in 0L until children.length) {
			addView(children[index])
		}

	}
