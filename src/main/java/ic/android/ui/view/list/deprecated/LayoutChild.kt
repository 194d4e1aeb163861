/*
 * Places one item view at full width at a given vertical position, then shifts it by the
 * pull-to-refresh offset scaled by how far down the view starts.
 */
package ic.android.ui.view.list.deprecated

import ic.android.ui.view.list.VerticalRecyclerListView

fun <Item : Any> VerticalRecyclerListView<Item>.layoutChild(
    widthPx: Int,
    heightPx: Int,
    itemController: VerticalRecyclerListView<Item>.ItemController<*>,
    viewHeightPx: Int,
    viewPositionPx: Int
) {

    itemController.view.layout(
        0, viewPositionPx, widthPx, viewPositionPx + viewHeightPx
    )

    with (this@layoutChild) {

        // Items at the top follow the pull-to-refresh offset fully, items from half the height down not at all
        val heightRelativeToPaddingPx = (heightPx - paddingTop).toFloat()

        // A zero-height content area puts every item at position 0, which avoids dividing by zero.
        val relativePosition =
            if (heightRelativeToPaddingPx == 0F) 0F
            else (viewPositionPx - paddingTop) / heightRelativeToPaddingPx

        // Dividing by one half doubles the position, so an item a quarter of the way down gets
        // ratio 0.5.
        val ratioToHalfHeight = relativePosition / (1f / 2f)

        val clampedRatio = when {
            ratioToHalfHeight < 0F -> 0F
            ratioToHalfHeight > 1F -> 1F
            else -> ratioToHalfHeight
        }

        // For example, an offset of 100 px with a ratio of 0.5 moves the item by 50 px.
        val translationYPx = pullToRefreshPositionPxField * (1f - clampedRatio)

        itemController.view.translationY = translationYPx
        itemController.view.translationZ = translationYPx
        // The controller gets a quarter of the shift, so a 50 px shift gives 12.5 px.
        itemController.setTranslationZPx(translationYPx / 4)
    }
}
