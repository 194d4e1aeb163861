/*
 * Indexes a view group's children with an unchecked cast to the caller's view type.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

operator fun <ChildView: View> ViewGroup.get (index: Int): ChildView {
	return getChildAt(index) as ChildView
}
fun <ChildView: View> ViewGroup.getOrNull (index: Int): ChildView? {
	// An out-of-range index returns null before any cast is tried.
	if (index < 0)           return null
	if (index >= childCount) return null
	return getChildAt(index) as ChildView
}
