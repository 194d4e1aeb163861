/*
 * Lays out the items above the first visible one, up to the first item within the top threshold.
 * Each step moves the edge up by that item's height.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.layoutChildrenAboveFirstVisible(
	widthPx: Int,
	heightPx: Int
) {
	var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
	var i = firstVisibleWithinPaddingItemIndexField

	// The pre-decrement skips the first visible item itself, which is laid out by the downward
	// pass.
	while (--i >= firstVisibleWithinThresholdItemIndex)
		y -= layoutChildAbove(widthPx, heightPx, i, y)
}
