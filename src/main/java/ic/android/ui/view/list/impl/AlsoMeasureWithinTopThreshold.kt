/*
 * Measures items upward from the first visible one while the running top edge stays within the top
 * threshold. It records the topmost measured index.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.alsoMeasureWithinTopThreshold(
	topVisibilityThresholdPx: Float,
	firstVisibleWithinPaddingItemIndex: Int,
	firstVisibleWithinPaddingItemPositionPx: Int
) {
	var i = firstVisibleWithinPaddingItemIndex
	var y = firstVisibleWithinPaddingItemPositionPx

	// y is the top of item i, and the loop stops at index 0.
	while (i > 0 && y >= -topVisibilityThresholdPx)
		y -= measureChild(--i)

	firstVisibleWithinThresholdItemIndex = i
}
