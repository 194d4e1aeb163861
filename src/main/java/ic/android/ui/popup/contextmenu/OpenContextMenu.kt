/*
 * Opens a context menu as a popup below this view without overlapping it; the vararg form copies
 * the items into a list first.
 */
package ic.android.ui.popup.contextmenu

import android.view.View
import ic.android.ui.popup.view.openPopup
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

fun View.openContextMenu(items: List<ContextMenuItem>) {
    openPopup(ContextMenuViewController(items), false)
}

fun View.openContextMenu(vararg items: ContextMenuItem) {
    openContextMenu(ListFromArray(items.copyOf(), true))
}
