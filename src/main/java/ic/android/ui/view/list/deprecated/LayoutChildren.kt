package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

/**
 * Lays out the items within the visibility thresholds: upward from the first visible item, then
 * the first visible one and those below it.
 */
fun <Item : Any>
        VerticalRecyclerListView<Item>.layoutChildren(
    width: Int,
    height: Int
) {
    layoutChildrenAboveFirstVisible(width, height)
    layoutChildrenBelowFirstVisible(width, height)
}
