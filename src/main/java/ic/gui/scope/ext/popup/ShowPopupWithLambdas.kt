/*
 * Builds an anonymous Popup from two lambdas and hands it, with the layout options, to the
 * interface's showPopup. Its ViewController builds the view by running initView with the popup as
 * receiver, and onClose is forwarded unchanged. The Closeable returned by showPopup is discarded
 * here, so the caller gets no handle to close the popup.
 */
package ic.gui.scope.ext.popup

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.control.ViewController
import ic.gui.popup.Popup
import ic.gui.popup.scope.PopupScope
import ic.gui.scope.GuiScope
import ic.gui.view.View

/**
 * Both lambdas are crossinline because they are called from inside the anonymous objects' methods,
 * not directly in the inline body.
 */
inline fun GuiScope.showPopup(
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    isCloseable: Boolean,
    backgroundTintColor: Color = Color.Transparent,
    backgroundBlurRadius: Float = 0f,
    crossinline onClose: (byUser: Boolean) -> Unit = {},
    crossinline initView: PopupScope.() -> View
) {
    showPopup(
        object : Popup() {
            override val viewController: ViewController = run {
                // The popup itself is the scope the view is built in
                val popupScope: PopupScope = this
                // initView runs only when the controller asks for its view, not when this function
                // executes.
                object : ViewController() {
                    override fun initView(): View = initView.invoke(popupScope)
                }
            }
            override fun onClose(byUser: Boolean) = onClose.invoke(byUser)
        },
        horizontalAlign = horizontalAlign,
        verticalAlign = verticalAlign,
        isCloseable = isCloseable,
        backgroundTintColor = backgroundTintColor,
        backgroundBlurRadius = backgroundBlurRadius
    )
}
