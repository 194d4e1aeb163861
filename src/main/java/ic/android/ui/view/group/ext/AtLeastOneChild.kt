/*
 * Tells whether any direct child meets the condition, stopping at the first match; a group with no
 * children gives false.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

fun ViewGroup.atLeastOneChild (condition: (View) -> Boolean): Boolean {

	for (index in 0 until childCount) {

		val child = getChildAt(index)

		if (condition(child)) return true

	}

	return false

}
