/*
 * Lays out an item that is already measured so its bottom edge sits at positionPx, then returns
 * its height so callers can step upward.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any> VerticalRecyclerListView<Item>.layoutChildAbove(
    widthPx: Int,
    heightPx: Int,
    itemIndex: Int,
    positionPx: Int
): Int {

    val itemController = recycler.get(itemsField[itemIndex])

    val viewHeightPx = itemController.view.measuredHeight
    val viewPositionPx = positionPx - viewHeightPx

    layoutChild(
        widthPx, heightPx, itemController, viewHeightPx, viewPositionPx
    )

    return viewHeightPx
}
