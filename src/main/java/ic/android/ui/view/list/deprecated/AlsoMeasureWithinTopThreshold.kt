/*
 * Walks upward from the first item visible within the padding and measures earlier items while
 * there is still room above, then stores the index it reached.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any>
        VerticalRecyclerListView<Item>.alsoMeasureWithinTopThreshold(
    topVisibilityThresholdPx: Float,
    firstVisibleWithinPaddingItemIndex: Int,
    firstVisibleWithinPaddingItemPositionPx: Int
) {

    var i = firstVisibleWithinPaddingItemIndex
    var y = firstVisibleWithinPaddingItemPositionPx

    while (i > 0) {
        // While the current top edge is at or below minus the threshold, the previous item is
        // measured and the edge moves up by its height; reaching index 0 also ends the walk.
        if (y >= -topVisibilityThresholdPx) {
            i -= 1
            y -= measureChild(itemIndex = i)
        } else {
            break
        }
    }

    firstVisibleWithinThresholdItemIndex = i
}
