/*
 * Lays out an item that is already measured with its top edge at positionPx, then returns its
 * height so callers can move down one item at a time.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any> VerticalRecyclerListView<Item>.layoutChildBelow(
    widthPx: Int,
    heightPx: Int,
    itemIndex: Int,
    positionPx: Int
): Int {

    val itemController = recycler.get(itemsField[itemIndex])

    val viewHeightPx = itemController.view.measuredHeight
    val viewPositionPx = positionPx

    layoutChild(
        widthPx, heightPx, itemController, viewHeightPx, viewPositionPx
    )

    return viewHeightPx
}
