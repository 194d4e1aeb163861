/*
 * Lays out an item with its bottom edge at positionPx, using its last measured height. Returns
 * that height so callers can step upward.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.layoutChildAbove(
	widthPx: Int,
	heightPx: Int,
	itemIndex: Int,
	positionPx: Int
): Int = getEntry(itemIndex, toApplyState = false).run {
	view.measuredHeight.also { height ->
		layoutChild(widthPx, heightPx, this, height, positionPx - height)
	}
}
