/*
 * Lays out an item with its top edge at positionPx and returns its last measured height for
 * stepping downward.
 */
package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

internal fun VerticalListView.layoutChildBelow(
	widthPx: Int,
	heightPx: Int,
	itemIndex: Int,
	positionPx: Int
): Int = getEntry(itemIndex, toApplyState = false).run {
	view.measuredHeight.also { height ->
		layoutChild(widthPx, heightPx, this, height, positionPx)
	}
}
