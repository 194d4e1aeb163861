/*
 * Measures items downward from the first one past the bottom padding. It stops once the running
 * position reaches the height plus the threshold or the items run out, and stores that stopping
 * index.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.alsoMeasureWithinBottomThreshold(
	bottomVisibilityThresholdPx: Float,
	itemsCount: Int,
	heightPx: Int,
	firstInvisibleWithinPaddingItemIndex: Int,
	firstInvisibleWithinPaddingItemPositionPx: Int
) {
	var i = firstInvisibleWithinPaddingItemIndex
	var y = firstInvisibleWithinPaddingItemPositionPx

	while (i < itemsCount && y < heightPx + bottomVisibilityThresholdPx)
		y += measureChild(i++)

	firstInvisibleWithinThresholdItemIndex = i
}
