/*
 * Measures item views at the list's exact measured width with no limit on height and returns the
 * height that results.
 */
package ic.android.ui.view.list.deprecated

import android.view.View

import ic.android.ui.view.list.VerticalRecyclerListView

private fun <Item : Any>
        VerticalRecyclerListView<Item>.measureChild(
    child: android.view.View
): Int {

    // With UNSPECIFIED height, the child reports the height it needs.
    child.measure(
        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    return child.measuredHeight
}

fun <Item : Any>
        VerticalRecyclerListView<Item>.measureChild(itemIndex: Int): Int {

    val item = itemsField[itemIndex]

    val itemController = recycler.get(item)
    // The public overload first ties the controller to this index and gets its view carrier ready
    // for the item, so the measure runs on a view set up for it.
    itemController.index = itemIndex
    
    with (itemController.viewCarrier) {
        initStateIfNeeded(item)
        resumeIfNeeded()
    }

    return measureChild(itemController.view)
}
