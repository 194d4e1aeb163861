/*
 * Farthest a ScrollView can scroll: child height minus the padded viewport, never below zero.
 */
package ic.android.ui.view.scroll.ext

import android.widget.ScrollView

import kotlin.math.max

val ScrollView.scrollRangePx: Int get() {
	if (childCount == 0) return 0
	val childHeight = childHeightPx
	return max(0, childHeight - (height - paddingBottom - paddingTop))
}
