/*
 * Lays out items from the first visible one downward, each starting at the previous item's bottom,
 * up to but not including the first index past the bottom threshold.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any>
        VerticalRecyclerListView<Item>.layoutChildrenBelowFirstVisible(
    widthPx: Int,
    heightPx: Int
) {

    var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx

    for (i in firstVisibleWithinPaddingItemIndexField until firstInvisibleWithinThresholdItemIndex) {
        y += layoutChildBelow(widthPx, heightPx, itemIndex = i, positionPx = y)
    }
}
