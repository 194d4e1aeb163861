/*
 * Creates an item view controller whose closePopup delegates to the given lambda.
 */
package ic.android.ui.popup.contextmenu

fun ContextMenuItemViewController(closePopup: () -> Unit): ContextMenuItemViewController =
    object : ContextMenuItemViewController() {
        override fun closePopup() = closePopup()
    }
