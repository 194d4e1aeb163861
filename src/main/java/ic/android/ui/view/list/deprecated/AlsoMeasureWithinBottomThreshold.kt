/*
 * Measures items below the padded view, starting where the padding pass stopped, until the running
 * bottom edge reaches the bottom threshold or the items run out, then stores the index where it
 * stopped.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <
        Item : Any>

        VerticalRecyclerListView<Item>.alsoMeasureWithinBottomThreshold(
    bottomVisibilityThresholdPx: Float,
    itemsCount: Int,
    heightPx: Int,
    firstInvisibleWithinPaddingItemIndex: Int,
    firstInvisibleWithinPaddingItemPositionPx: Int
) {

    var i = firstInvisibleWithinPaddingItemIndex
    var y = firstInvisibleWithinPaddingItemPositionPx

    while (i < itemsCount) {
        // The threshold reaches past the view's height, so items partly off-screen still get
        // measured; e.g. heightPx 1000 and threshold 200 keep measuring while y < 1200.
        if (y < heightPx + bottomVisibilityThresholdPx) {
            y += measureChild(itemIndex = i)
        } else {
            break
        }
        i += 1
    }

    firstInvisibleWithinThresholdItemIndex = i
}
