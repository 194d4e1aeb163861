/*
 * Builds a popup scope whose close runs the given callback.
 */
package ic.gui.popup.scope

fun PopupScope(close: () -> Unit): PopupScope = object : PopupScope {

    override fun close() = close.invoke()

}
