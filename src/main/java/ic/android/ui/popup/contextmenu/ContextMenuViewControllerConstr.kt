/*
 * Creates a context menu controller that shows the given fixed list of items.
 */
package ic.android.ui.popup.contextmenu

import ic.struct.list.List

fun ContextMenuViewController(items: List<ContextMenuItem>): ContextMenuViewController =
    object : ContextMenuViewController() {
        override val items = items
    }
