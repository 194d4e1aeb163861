/*
 * Builds context menu items from a click lambda and either literal text or a string resource,
 * which is resolved once when the item is created.
 */
package ic.android.ui.popup.contextmenu

import ic.android.storage.res.getResString

fun ContextMenuItem(text: String, onClick: () -> Unit): ContextMenuItem =
    object : ContextMenuItem() {
        override val text = text
        override fun onClick() = onClick()
    }

fun ContextMenuItem(textResId: Int, onClick: () -> Unit): ContextMenuItem =
    ContextMenuItem(getResString(textResId), onClick)
