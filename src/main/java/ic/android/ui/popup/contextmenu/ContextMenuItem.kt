/*
 * Models one context menu entry: its label and click action.
 */
package ic.android.ui.popup.contextmenu

abstract class ContextMenuItem {

    abstract val text: String
    abstract fun onClick()

}
