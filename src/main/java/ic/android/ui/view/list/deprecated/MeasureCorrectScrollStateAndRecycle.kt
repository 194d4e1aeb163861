/*
 * Recomputes which item opens the padded area and its offset, measuring downward from the current
 * first item. It pins the last item to the bottom when content runs short and the first item to
 * the top when a gap opens above it. The continuous scroll position is adjusted to match, then the
 * range is widened to both thresholds.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any>
        VerticalRecyclerListView<Item>.measureCorrectScrollStateAndRecycle(
    topVisibilityThresholdPx: Float,
    bottomVisibilityThresholdPx: Float
) {

    val heightPx = measuredHeight

    val itemsCount = itemsField.length.toInt()

    // y is the running bottom edge in view pixels and starts at the first visible item's top.
    var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx

    var i = firstVisibleWithinPaddingItemIndexField

    while (i < itemsCount) {
        if (y < heightPx - paddingBottom) {
            y += measureChild(itemIndex = i)

            // An item whose bottom is at or above the top padding has scrolled off, so the first
            // visible item moves past it; e.g. paddingTop 20 and y 15 give index i+1 at -5.
            if (y <= paddingTop) {
                firstVisibleWithinPaddingItemIndexField = i + 1

                firstVisibleWithinPaddingItemPositionRelativeToPaddingPx =
                    -paddingTop + y
            }

        } else {
            break
        }
        i += 1
    }

    // When items run out above the bottom edge, content shifts down; e.g. height 1000,
    // paddingBottom 0 and y 800 give delta -200, raising the offset by 200 and lowering scroll by
    // 200.
    if (i == itemsCount && y < heightPx - paddingBottom) {

        val deltaPx = y - (heightPx - paddingBottom)

        firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -= deltaPx

        continuousScrollPositionPxField += deltaPx
    }

    // A positive offset leaves a gap above the first item, so earlier items are pulled in and each
    // one's height is subtracted until the gap closes.
    while (firstVisibleWithinPaddingItemPositionRelativeToPaddingPx > 0) {
        if (firstVisibleWithinPaddingItemIndexField != 0) {
            firstVisibleWithinPaddingItemIndexField -= 1

            firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -=
                measureChild(itemIndex = firstVisibleWithinPaddingItemIndexField)

        } else {
            if (firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
                > 0) {

                // At index 0 the gap cannot be filled, so the first item snaps to the padding and
                // the excess goes to the scroll position and comes off y.
                val deltaPx =
                    firstVisibleWithinPaddingItemPositionRelativeToPaddingPx

                firstVisibleWithinPaddingItemPositionRelativeToPaddingPx = 0

                continuousScrollPositionPxField += deltaPx

                y -= deltaPx
            }
            break
        }
    }

    // After content moves up, more items may fit at the bottom, so measuring continues from i.
    while (i < itemsCount) {
        if (y < heightPx - paddingBottom) {
            y += measureChild(itemIndex = i)
        } else {
            break
        }
        i += 1
    }

    alsoMeasureWithinTopThreshold(
        topVisibilityThresholdPx = topVisibilityThresholdPx,
        firstVisibleWithinPaddingItemIndex = firstVisibleWithinPaddingItemIndexField,

        firstVisibleWithinPaddingItemPositionPx =
            paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
    )

    // i and y here are the first item not yet measured and its top edge.
    alsoMeasureWithinBottomThreshold(
        bottomVisibilityThresholdPx = bottomVisibilityThresholdPx,
        itemsCount = itemsCount,
        heightPx = heightPx,
        firstInvisibleWithinPaddingItemIndex = i,
        firstInvisibleWithinPaddingItemPositionPx = y
    )

    // The predicate returns true only for items equal to an entry in the threshold range, found by
    // a linear scan.
    recycler.recycle { item ->
        for (i in firstVisibleWithinThresholdItemIndex
                until firstInvisibleWithinThresholdItemIndex) {
            if (itemsField[i] == item) {
                return@recycle true
            }
        }
        false
    }
}
