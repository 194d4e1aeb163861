/*
 * Lays out items downward from the first visible one, starting at its recorded position. It runs
 * through the index just before firstInvisibleWithinThresholdItemIndex.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.layoutChildrenBelowFirstVisible(
	widthPx: Int,
	heightPx: Int
) {
	var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
	var i = firstVisibleWithinPaddingItemIndexField

	while (i < firstInvisibleWithinThresholdItemIndex)
		y += layoutChildBelow(widthPx, heightPx, i++, y)
}
