package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

/**
 * Lays out the items within the visibility thresholds: upward from the first visible item, then
 * the first visible one and those below it.
 */
internal fun VerticalListView.layoutChildren(
	widthPx: Int,
	heightPx: Int
) {
	layoutChildrenAboveFirstVisible(widthPx, heightPx)
	layoutChildrenBelowFirstVisible(widthPx, heightPx)
}
