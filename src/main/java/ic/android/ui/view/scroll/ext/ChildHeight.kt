/*
 * Measured height of the ScrollView's first child, or 0 when it has no child.
 */
package ic.android.ui.view.scroll.ext

import android.widget.ScrollView

val ScrollView.childHeightPx: Int get() {
	if (childCount == 0) return 0
	val child = getChildAt(0)
	return child.measuredHeight
}
