/*
 * Makes the group hold exactly one given child, or none for null, and changes the views only when
 * needed.
 */
package ic.android.ui.view.group.ext

import android.view.View
import android.view.ViewGroup

fun ViewGroup.setSingleChildView (child: View?) {

	if (child == null) {

		if (childCount > 0) {
			removeAllViews()
		}

	} else {

		when (childCount) {

			0 -> {
				addView(child)
			}

			// If that child is already the only one, it is left in place.
			1 -> if (getChildAt(0) != child) {
				removeAllViews()
				addView(child)
			}

			else -> {
				removeAllViews()
				addView(child)
			}

		}

	}

}


fun ViewGroup.setSingleChildView (child: ic.gui.view.View?) {
	setSingleChildView(child as View?)
}
