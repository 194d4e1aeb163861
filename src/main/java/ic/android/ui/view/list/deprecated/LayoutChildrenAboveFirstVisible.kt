/*
 * Lays out the items above the first visible one, each with its bottom on the previous item's top,
 * back to the first index kept by the top threshold.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any>
        VerticalRecyclerListView<Item>.layoutChildrenAboveFirstVisible(
    widthPx: Int,
    heightPx: Int
) {

    var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx

    var i = firstVisibleWithinPaddingItemIndexField - 1
    
    while (i >= firstVisibleWithinThresholdItemIndex) {
        y -= layoutChildAbove(widthPx, heightPx, itemIndex = i, positionPx = y)
        i -= 1
    }
}
