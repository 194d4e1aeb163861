/*
 * Runs an action on each direct child in index order, with or without the index; both functions
 * are inline.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.forEachChildIndexed (action: (Int, View) -> Unit) {

	for (index in 0 until childCount) {
		action(index, getChildAt(index))
	}

}
inline fun ViewGroup.forEachChild (action: (View) -> Unit) {

	forEachChildIndexed { _, child -> action(child) }

}
